package com.cj.sg.opera.protocal.base;

/**
 * Shared reply envelope. BaseActivity checks code for success and shows text on failure.
 */
public class SgBaseResponse {
	public int code;
	public String text;
	public String streamNo;
}
