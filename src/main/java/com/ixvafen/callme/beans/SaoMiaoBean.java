package com.ixvafen.callme.beans;

public class SaoMiaoBean {

    /**
     * ME_APP : mineappdriver
     * id : 22
     */

    public String ME_APP;//我修改 mine  我修改后台mayadriver 我修改我驾驶 mineappdriver
    /**
     * id is a String even though the sample value is numeric.
     */
    public String id;
}
