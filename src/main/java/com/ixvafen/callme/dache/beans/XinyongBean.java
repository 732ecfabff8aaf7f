/*
 * Envelope whose datas holds a double star and a Fen with a title, star, an integer cha_fen and
 * fen. The numbers default to 0.
 */
package com.ixvafen.callme.dache.beans;

import java.io.Serializable;

public class XinyongBean extends BaseBean {
    public Xinyong datas;

    public class Xinyong implements Serializable{
        public double star;
        public Fen fen;

    }
    public class Fen implements Serializable{
        public String title;
        public double star;
        public int cha_fen;
        public double fen;
    }
}
