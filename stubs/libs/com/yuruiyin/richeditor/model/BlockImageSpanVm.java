package com.yuruiyin.richeditor.model;

/**
 * Stand-in for RichEditor's BlockImageSpanVm (yuruiyin's RichEditor is only on JitPack): what an
 * image block carries besides its picture: the caller's object and whether the block was
 * restored from a draft.
 *
 * @param <T> the caller's object type
 */
public class BlockImageSpanVm<T extends IBlockImageSpanObtainObject> {
    private final T spanObject;
    private boolean fromDraft;

    public BlockImageSpanVm(T spanObject) {
        this.spanObject = spanObject;
    }

    public T getSpanObject() {
        return spanObject;
    }

    public boolean isFromDraft() {
        return fromDraft;
    }

    public void setFromDraft(boolean fromDraft) {
        this.fromDraft = fromDraft;
    }
}
