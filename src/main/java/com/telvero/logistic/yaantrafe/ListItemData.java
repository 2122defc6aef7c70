/*
 * Plain holder of three public, mutable string fields, with no logic.
 */
package com.telvero.logistic.yaantrafe;

public class ListItemData {
    public String title,subtitle,value;
}
