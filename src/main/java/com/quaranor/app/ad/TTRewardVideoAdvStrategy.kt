package com.quaranor.app.ad

import com.teltevia.easyadv.IRewardVideoAdvEngine

/**
 * Registered with the other engines in SimpleApplication; no screen of the app shows a reward
 * video, so it has nothing to load.
 */
class TTRewardVideoAdvStrategy : IRewardVideoAdvEngine
