package com.cj.sg.opera.protocal.bean.model;

/**
 * Has no fields, so Gson keeps nothing when parsing into it.
 */
public class ElementVo {
}
