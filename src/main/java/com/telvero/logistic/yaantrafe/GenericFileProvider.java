/*
 * Exposes the support library FileProvider under its own class name, adding no behaviour.
 */
package com.telvero.logistic.yaantrafe;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
