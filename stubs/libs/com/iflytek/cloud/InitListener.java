package com.iflytek.cloud;

/** Stand-in for iFlytek's init callback: told the engine's init code (0 = success). */
public interface InitListener {

    void onInit(int code);
}
