/*
 * Empty presenter on a raw BasePresenter, with no requests of its own.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;

public class GuanggaoxiangqingPresenter extends BasePresenter {
}
