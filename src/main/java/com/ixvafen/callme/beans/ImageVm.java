/*
 * Implements the rich editor's IBlockImageSpanObtainObject. getContent returns the content field,
 * while getType ignores the int type field and returns "2" for every instance.
 */
package com.ixvafen.callme.beans;

import com.yuruiyin.richeditor.model.IBlockImageSpanObtainObject;

public class ImageVm implements IBlockImageSpanObtainObject {
    public int type;
    public String content;
    public String id;
    public String width;
    public String height;
    public String path;
    /**
     * 当前块元素的内容
     *
     * @return 具体内容
     */

    @Override
    public String getContent() {
        return content;
    }

    /**
     * 类型
     *
     * @return 具体类型值
     */

    @Override
    public String getType() {
        return "2";
    }
}
