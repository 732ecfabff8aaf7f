package com.ixvafen.callme.presenter;

/**
 * Package-private empty class with no fields or methods.
 */
class ZengPinBeanPin {
}
