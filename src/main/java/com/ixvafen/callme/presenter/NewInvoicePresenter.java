/*
 * Declares an invoice presenter with no members beyond what BasePresenter supplies.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;

public class NewInvoicePresenter extends BasePresenter {
}
