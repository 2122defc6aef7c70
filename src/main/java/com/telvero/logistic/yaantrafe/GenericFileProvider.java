package com.telvero.logistic.yaantrafe;

public class GenericFileProvider extends d.b.f.a.c_2 {
}
