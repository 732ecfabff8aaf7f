package com.ixvafen.callme.dache.view.base;

/**
 * What the ride-hailing screens' views have in common: the app's screen view.
 */
public interface BaseView extends com.ixvafen.callme.view.BaseView {
}
