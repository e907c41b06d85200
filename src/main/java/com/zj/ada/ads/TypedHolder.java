/*
 * A generic class with no fields or methods, carrying only its type parameter T.
 */
package com.zj.ada.ads;

public class TypedHolder<T> {
}
