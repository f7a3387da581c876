// Stand-in for the EasyFloat library (com.lzf.easyfloat): when a float shows. ALL_TIME makes it a system-level float over every app.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    ALL_TIME
}
