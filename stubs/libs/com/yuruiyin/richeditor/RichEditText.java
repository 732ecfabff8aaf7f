package com.yuruiyin.richeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.EditText;

import com.yuruiyin.richeditor.callback.OnImageClickListener;
import com.yuruiyin.richeditor.model.BlockImageSpanVm;
import com.yuruiyin.richeditor.model.IBlockImageSpanObtainObject;
import com.yuruiyin.richeditor.model.RichEditorBlock;
import com.yuruiyin.richeditor.span.BlockImageSpan;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for RichEditor's RichEditText (yuruiyin's RichEditor is only on JitPack): an EditText
 * whose text can hold image blocks. Each image sits on a line of its own as one object character
 * carrying a {@link BlockImageSpan}; deleting that character deletes the image. The images are
 * drawn at the editor's inner width. {@link #getContent()} returns the text runs and images in
 * order as {@link RichEditorBlock}s. A tap on an image goes to the listener given with it.
 */
public class RichEditText extends EditText {
    private static final String TAG = "RichEditText";
    private static final char OBJECT_CHAR = '\uFFFC';

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RichEditText(Context context) {
        super(context);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inserts the image file at {@code imagePath} as a block at the cursor. A file that cannot be
     * read shows as a grey box.
     */
    public void insertBlockImage(String imagePath, BlockImageSpanVm<? extends IBlockImageSpanObtainObject> blockImageSpanVm,
                                 OnImageClickListener onImageClickListener) {
        Drawable drawable = decodeFile(imagePath);
        insertBlockSpan(new BlockImageSpan(drawable != null ? drawable : placeholder(), blockImageSpanVm,
                onImageClickListener));
    }

    /**
     * Inserts the image at {@code url} as a block at the cursor: a grey box at once, replaced by
     * the picture when it has been downloaded (on a background thread). A failed download keeps
     * the box.
     */
    public void insertURLImage(final String url, final BlockImageSpanVm<? extends IBlockImageSpanObtainObject> blockImageSpanVm,
                               final OnImageClickListener onImageClickListener) {
        final BlockImageSpan span = new BlockImageSpan(placeholder(), blockImageSpanVm, onImageClickListener);
        insertBlockSpan(span);
        final int targetWidth = targetWidth();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                if (bitmap == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Editable text = getText();
                        int start = text == null ? -1 : text.getSpanStart(span);
                        if (start < 0) {
                            return; // the block was deleted meanwhile
                        }
                        int end = text.getSpanEnd(span);
                        text.removeSpan(span);
                        text.setSpan(new BlockImageSpan(scaled(bitmap, targetWidth), blockImageSpanVm,
                                onImageClickListener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                });
            }
        }, "RichEditText-image").start();
    }

    /**
     * The editor's content in order: a text block for each run of text between images (without
     * the line breaks that set the images apart; empty runs are left out) and an image block for
     * each image, carrying its object and, as blockType, the object's type.
     */
    public List<RichEditorBlock> getContent() {
        List<RichEditorBlock> blocks = new ArrayList<>();
        Editable text = getText();
        if (text == null) {
            return blocks;
        }
        BlockImageSpan[] spans = sortedSpans(text);
        int cursor = 0;
        for (BlockImageSpan span : spans) {
            int start = text.getSpanStart(span);
            addTextBlock(blocks, text, cursor, start);
            RichEditorBlock block = new RichEditorBlock();
            IBlockImageSpanObtainObject object = span.getBlockImageSpanVm() == null ? null
                    : span.getBlockImageSpanVm().getSpanObject();
            block.blockImageSpanObtainObject = object;
            block.blockType = object == null ? null : object.getType();
            blocks.add(block);
            cursor = text.getSpanEnd(span);
        }
        addTextBlock(blocks, text, cursor, text.length());
        return blocks;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getLayout() != null) {
            BlockImageSpan span = spanAt(getOffsetForPosition(event.getX(), event.getY()));
            if (span != null && span.getOnImageClickListener() != null) {
                span.getOnImageClickListener().onClick(span);
            }
        }
        return super.onTouchEvent(event);
    }

    /** The image block at or just before this text offset, or null. */
    private BlockImageSpan spanAt(int offset) {
        Editable text = getText();
        if (text == null || offset < 0) {
            return null;
        }
        BlockImageSpan[] spans = text.getSpans(Math.max(0, offset - 1), Math.min(text.length(), offset + 1),
                BlockImageSpan.class);
        return spans.length == 0 ? null : spans[0];
    }

    private static void addTextBlock(List<RichEditorBlock> blocks, CharSequence text, int from, int to) {
        if (from > 0 && from < to && text.charAt(from) == '\n') {
            from++; // the break after the previous image
        }
        if (to > from && to < text.length() && text.charAt(to - 1) == '\n') {
            to--; // the break before the next image
        }
        if (to <= from) {
            return;
        }
        String run = text.subSequence(from, to).toString().replace(String.valueOf(OBJECT_CHAR), "");
        if (run.isEmpty()) {
            return;
        }
        RichEditorBlock block = new RichEditorBlock();
        block.blockType = RichEditorBlock.BLOCK_TYPE_TEXT;
        block.text = run;
        blocks.add(block);
    }

    private static BlockImageSpan[] sortedSpans(final Spanned text) {
        BlockImageSpan[] spans = text.getSpans(0, text.length(), BlockImageSpan.class);
        Arrays.sort(spans, new Comparator<BlockImageSpan>() {
            @Override
            public int compare(BlockImageSpan a, BlockImageSpan b) {
                return text.getSpanStart(a) - text.getSpanStart(b);
            }
        });
        return spans;
    }

    /**
     * Puts the span's object character on a line of its own at the cursor (replacing a
     * selection), and moves the cursor after it.
     */
    private void insertBlockSpan(BlockImageSpan span) {
        Editable text = getText();
        if (text == null) {
            setText("");
            text = getText();
        }
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        if (getSelectionStart() < 0) {
            start = end = text.length();
        }
        SpannableStringBuilder piece = new SpannableStringBuilder();
        if (start > 0 && text.charAt(start - 1) != '\n') {
            piece.append('\n');
        }
        int objectAt = piece.length();
        piece.append(OBJECT_CHAR);
        piece.setSpan(span, objectAt, objectAt + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        piece.append('\n');
        text.replace(start, end, piece);
        setSelection(Math.min(text.length(), start + piece.length()));
    }

    private int targetWidth() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            float density = getResources().getDisplayMetrics().density;
            width = getResources().getDisplayMetrics().widthPixels - Math.round(32 * density);
        }
        return Math.max(1, width);
    }

    private Drawable placeholder() {
        int width = targetWidth();
        Drawable drawable = new ColorDrawable(Color.rgb(0xE0, 0xE0, 0xE0));
        drawable.setBounds(0, 0, width, width * 9 / 16);
        return drawable;
    }

    private Drawable decodeFile(String path) {
        if (path == null) {
            return null;
        }
        int width = targetWidth();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= width) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap == null ? null : scaled(bitmap, width);
    }

    /** The bitmap as a drawable {@code width} wide, its height in proportion. */
    private Drawable scaled(Bitmap bitmap, int width) {
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        int height = bitmap.getWidth() <= 0 ? width * 9 / 16
                : Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            Log.w(TAG, "image not loaded: " + url, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
