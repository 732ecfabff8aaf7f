package com.yuruiyin.richeditor.model;

/**
 * Stand-in for RichEditor's IBlockImageSpanObtainObject (yuruiyin's RichEditor is only on
 * JitPack): the caller's own data behind an image block of a
 * {@link com.yuruiyin.richeditor.RichEditText}; it comes back in
 * {@link RichEditorBlock#blockImageSpanObtainObject}.
 */
public interface IBlockImageSpanObtainObject {
    /** The block's type code, as the caller names it; it becomes the block's blockType. */
    String getType();

    /** The block's content, as the caller keeps it (for example the uploaded image's path). */
    String getContent();
}
