package com.yuruiyin.richeditor.span;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.yuruiyin.richeditor.callback.OnImageClickListener;
import com.yuruiyin.richeditor.model.BlockImageSpanVm;

/**
 * Stand-in for RichEditor's BlockImageSpan (yuruiyin's RichEditor is only on JitPack): the span
 * that draws an image block in a {@link com.yuruiyin.richeditor.RichEditText} and carries the
 * block's {@link BlockImageSpanVm} and its tap listener.
 */
public class BlockImageSpan extends ImageSpan {
    private final BlockImageSpanVm<?> blockImageSpanVm;
    private final OnImageClickListener onImageClickListener;

    public BlockImageSpan(Drawable drawable, BlockImageSpanVm<?> blockImageSpanVm,
                          OnImageClickListener onImageClickListener) {
        super(drawable, ALIGN_BOTTOM);
        this.blockImageSpanVm = blockImageSpanVm;
        this.onImageClickListener = onImageClickListener;
    }

    public BlockImageSpanVm<?> getBlockImageSpanVm() {
        return blockImageSpanVm;
    }

    public OnImageClickListener getOnImageClickListener() {
        return onImageClickListener;
    }
}
