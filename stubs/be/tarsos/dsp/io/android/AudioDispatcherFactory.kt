/*
 * Replacement for TarsosDSP's Android audio input, which no registry serves (the served TarsosDSP
 * jar holds only the core): an AudioDispatcher of that core over the microphone, read through
 * android.media.AudioRecord as 16-bit mono PCM.
 */
package be.tarsos.dsp.io.android

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import be.tarsos.dsp.AudioDispatcher
import be.tarsos.dsp.io.TarsosDSPAudioFormat
import be.tarsos.dsp.io.TarsosDSPAudioInputStream

object AudioDispatcherFactory {

    /**
     * Starts recording at once; the dispatcher reads audioBufferSize samples at a time, each
     * buffer overlapping the last by bufferOverlap samples.
     */
    @JvmStatic
    fun fromDefaultMicrophone(sampleRate: Int, audioBufferSize: Int, bufferOverlap: Int): AudioDispatcher {
        val minBytes = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        // TarsosDSP's own factory throws when audioBufferSize is below the device minimum; this
        // one enlarges the record buffer instead.
        val record = AudioRecord(
            MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, maxOf(minBytes, audioBufferSize * 2)
        )
        record.startRecording()
        val format = TarsosDSPAudioFormat(sampleRate.toFloat(), 16, 1, true, false)
        return AudioDispatcher(AudioRecordStream(record, format), audioBufferSize, bufferOverlap)
    }

    private class AudioRecordStream(
        private val record: AudioRecord,
        private val format: TarsosDSPAudioFormat
    ) : TarsosDSPAudioInputStream {

        /**
         * An AudioRecord error ends the stream.
         */
        override fun read(b: ByteArray, off: Int, len: Int): Int {
            val read = record.read(b, off, len)
            return if (read < 0) -1 else read
        }

        override fun skip(bytesToSkip: Long): Long {
            val buffer = ByteArray(bytesToSkip.toInt())
            return read(buffer, 0, buffer.size).toLong()
        }

        override fun close() {
            record.stop()
            record.release()
        }

        override fun getFormat(): TarsosDSPAudioFormat = format

        override fun getFrameLength(): Long = -1
    }
}
