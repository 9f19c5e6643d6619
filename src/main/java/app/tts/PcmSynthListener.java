/*
 * A synthesizer listener that tracks the utterances that have started but not finished. It appends
 * each chunk of synthesized audio to a .pcm file named after the utterance id in cacheDir, so one
 * utterance's chunks build up one file in arrival order.
 */
package app.tts;

import com.baidu.tts.support.listener.MessageListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Vector;

/**
 * 用于生成PCM时使用
 */
public class PcmSynthListener extends MessageListener {
    public String cacheDir;
    /**
     * A Vector, whose synchronized methods let the start and finish callbacks add and remove ids
     * without extra locking.
     */
    public List<String> pending = new Vector<>();

    public PcmSynthListener(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * Logs and swallows close failures, so the second close in the finally block still runs.
     */
    public final void closeQuietly(OutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public List<String> getPending() {
        return pending;
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        super.onSpeechFinish(utteranceId);
        pending.remove(utteranceId);
    }

    @Override
    public void onSpeechStart(String utteranceId) {
        super.onSpeechStart(utteranceId);
        pending.add(utteranceId);
    }

    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress) {
        super.onSynthesizeDataArrived(utteranceId, data, progress);
        // For example, every chunk for utterance id 7 goes to 7.pcm.
        String fileName = utteranceId + ".pcm";
        File dir = new File(cacheDir);
        if (!dir.isDirectory()) dir.mkdirs();
        File file = new File(cacheDir, fileName);
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            // The first chunk creates the file, and later chunks open it in append mode. A file
            // left from an earlier run with the same id is also appended to.
            if(!file.exists()) {
                file.createNewFile();
                fos = new FileOutputStream(file);
            }else{
                fos = new FileOutputStream(file, true);
            }
            // The buffer is sized to the chunk, so one write fills it exactly.
            bos = new BufferedOutputStream(fos, data.length);
            bos.write(data);
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing bos also closes fos; the separate fos close covers the case where bos was
            // never created.
            closeQuietly(bos);
            closeQuietly(fos);
        }
    }
}
