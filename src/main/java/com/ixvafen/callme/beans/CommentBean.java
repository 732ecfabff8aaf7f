/*
 * Plain string record holding two name and id pairs, one unprefixed and one prefixed with To.
 */
package com.ixvafen.callme.beans;

public class CommentBean {
    public String Id;
    public String Content;

    public String NickName;
    public String ImagePath;
    public String UserId;

    public String ToNickName;
    public String ToUserId;
}
