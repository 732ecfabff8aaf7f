package com.ixvafen.callme.rongc;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 语音消息转文字时读出语音文件，交给讯飞识别（ConversationActivity.startToText 的 writeAudio）。
 * <p>
 * RongIM voice messages are AMR-NB files and the recognizer is set up for 8000 Hz audio. The JVM
 * this build runs on has no AMR decoder, so this does not decode: it reads the file's bytes and
 * hands them on exactly as stored (the "#!AMR" header included), split into chunks of
 * {@link #CHUNK_SIZE} bytes in file order. A recognizer that needs PCM therefore gets AMR frames.
 * <p>
 * Use: newInstance, setFilePath, prepare, setOnCompleteListener, startAsync; the listener is told
 * once, on the main thread, with the chunks or with null when the file cannot be read; then release.
 */
public class AudioDecode {
    /** Bytes per chunk handed on (iFlytek takes audio in pieces of about this size). */
    public static final int CHUNK_SIZE = 1280;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String filePath;
    private File file;
    private OnCompleteListener onCompleteListener;
    private Thread worker;
    private volatile boolean released;

    /**
     * Told the audio read from the file, in order, or null when it could not be read.
     */
    public interface OnCompleteListener {
        void completed(ArrayList<byte[]> bytes);
    }

    private AudioDecode() {
    }

    public static AudioDecode newInstance() {
        return new AudioDecode();
    }

    /**
     * The voice file: a plain path or a file: URI (what VoiceMessage.getUri() gives).
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Resolves the file to read. A missing or unreadable file is not an error here: startAsync
     * then reports null, so the caller can cancel the recognition.
     */
    public void prepare() {
        String path = filePath;
        if (path != null && path.startsWith("file:")) {
            path = Uri.parse(path).getPath();
        }
        file = path == null || path.length() == 0 ? null : new File(path);
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    /**
     * Reads the file on a background thread and reports on the main thread.
     */
    public void startAsync() {
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<byte[]> chunks = readChunks();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!released && onCompleteListener != null) {
                            onCompleteListener.completed(chunks);
                        }
                    }
                });
            }
        }, "AudioDecode");
        worker.start();
    }

    private ArrayList<byte[]> readChunks() {
        if (file == null || !file.isFile() || !file.canRead()) {
            return null;
        }
        ArrayList<byte[]> chunks = new ArrayList<>();
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] buffer = new byte[CHUNK_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1 && !released) {
                byte[] chunk = new byte[read];
                System.arraycopy(buffer, 0, chunk, 0, read);
                chunks.add(chunk);
            }
            return chunks;
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Drops the work: a read still running stops and reports nothing.
     */
    public void release() {
        released = true;
        onCompleteListener = null;
    }
}
