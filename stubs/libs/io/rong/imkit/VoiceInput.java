package io.rong.imkit;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.VoiceMessage;

/**
 * Part of the RongExtension stand-in (RongCloud IMKit's voice input): the microphone. There is
 * none here, so a "recording" is the AMR-NB sound file named by the System property
 * {@value #FILE_PROPERTY} (the start's {@code voice FILE} command sets it). The file is copied
 * into the kit's voice folder, as a recording would be written there, and sent as a VoiceMessage
 * whose length is counted from its AMR frames (20 ms each). Like the kit, it refuses a file that
 * is no AMR-NB recording (录音失败) and one shorter than a second (录音时间太短).
 */
class VoiceInput {
    /** The System property naming the sound file the microphone "hears". */
    static final String FILE_PROPERTY = "rong.voice.file";
    private static final byte[] AMR_MAGIC = "#!AMR\n".getBytes();
    /** Speech bytes per AMR-NB frame, by frame type (0-7 speech, 8 comfort noise, 15 no data). */
    private static final int[] FRAME_BYTES = {12, 13, 15, 17, 19, 20, 26, 31, 5, -1, -1, -1, -1, -1, -1, 0};

    private VoiceInput() {
    }

    /** Records the file of the property and sends it into the conversation. */
    static void recordAndSend(Context context, Conversation.ConversationType type, String targetId) {
        String path = System.getProperty(FILE_PROPERTY);
        int millis = path == null ? -1 : amrMillis(new File(path));
        if (millis < 0) {
            Toast.makeText(context, "录音失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (millis < 1000) {
            Toast.makeText(context, "录音时间太短", Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = new File(context.getFilesDir(), "rong/voice");
        File recording = new File(dir, System.currentTimeMillis() + ".amr");
        try {
            dir.mkdirs();
            Files.copy(new File(path).toPath(), recording.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            Toast.makeText(context, "录音失败", Toast.LENGTH_SHORT).show();
            return;
        }
        VoiceMessage content = VoiceMessage.obtain(Uri.fromFile(recording), Math.round(millis / 1000f));
        RongIM.getInstance().sendMessage(Message.obtain(targetId, type, content), null, null,
                (IRongCallback.ISendMessageCallback) null);
    }

    /** The length of an AMR-NB file in ms, or -1 when it is not one (unreadable, bad frames). */
    static int amrMillis(File file) {
        byte[] data;
        try {
            data = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return -1;
        }
        if (data.length < AMR_MAGIC.length) {
            return -1;
        }
        for (int i = 0; i < AMR_MAGIC.length; i++) {
            if (data[i] != AMR_MAGIC[i]) {
                return -1;
            }
        }
        int frames = 0;
        for (int at = AMR_MAGIC.length; at < data.length; frames++) {
            int size = FRAME_BYTES[(data[at] >> 3) & 0x0F];
            if (size < 0 || at + 1 + size > data.length) {
                return -1;
            }
            at += 1 + size;
        }
        return frames * 20;
    }
}
