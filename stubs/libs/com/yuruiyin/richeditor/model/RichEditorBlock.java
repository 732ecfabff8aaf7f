package com.yuruiyin.richeditor.model;

/**
 * Stand-in for RichEditor's RichEditorBlock (yuruiyin's RichEditor is only on JitPack): one block
 * of {@link com.yuruiyin.richeditor.RichEditText#getContent()}, either a run of text or one
 * image. Plain fields, so Gson writes them as they are.
 */
public class RichEditorBlock {
    /** blockType of a text block. An image block has its object's {@code getType()}. */
    public static final String BLOCK_TYPE_TEXT = "text";

    /** {@link #BLOCK_TYPE_TEXT} or the image object's type. */
    public String blockType;
    /** The text of a text block; null for an image block. */
    public String text;
    /** The caller's object of an image block; null for a text block. */
    public IBlockImageSpanObtainObject blockImageSpanObtainObject;

    public String getBlockType() {
        return blockType;
    }

    public String getText() {
        return text;
    }

    public IBlockImageSpanObtainObject getBlockImageSpanObtainObject() {
        return blockImageSpanObtainObject;
    }
}
