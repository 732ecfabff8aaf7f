/*
 * Serializable image record. The one-argument constructor sets only FilePath, leaving the other
 * strings null and the ints zero.
 */
package com.ixvafen.callme.beans;

import java.io.Serializable;

public class Image implements Serializable {

    public int Id;
    public String ImageUrl;
    public String PictureUrl;
    public int ParentId;
    public String ImagePath;
    public String FilePath;

    public Image(){

    }

    public Image(String filePath){
        FilePath = filePath;
    }

}
