/*
 * Declares a class with no fields, methods or constructors of its own.
 */
package com.dr.iptv.msg.vo;

public class MemberStatus {
}
