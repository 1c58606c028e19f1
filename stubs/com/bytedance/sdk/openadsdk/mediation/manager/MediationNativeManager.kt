/*
 * Stand-in for the mediation part of the CSJ ad SDK (see TTAdSdk.kt): the placeholder ads are not
 * bid on, so they carry no eCPM.
 */
package com.bytedance.sdk.openadsdk.mediation.manager

class MediationAdEcpmInfo

class MediationNativeManager {
    val showEcpm: MediationAdEcpmInfo? = null
}
