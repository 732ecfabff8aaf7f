package com.yuruiyin.richeditor.callback;

import com.yuruiyin.richeditor.span.BlockImageSpan;

/**
 * Stand-in for RichEditor's OnImageClickListener (yuruiyin's RichEditor is only on JitPack): told
 * when an image block of a {@link com.yuruiyin.richeditor.RichEditText} is tapped.
 */
public interface OnImageClickListener {
    void onClick(BlockImageSpan blockImageSpan);
}
