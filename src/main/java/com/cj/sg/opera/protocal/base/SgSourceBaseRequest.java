/*
 * Adds streamNo, empty by default, to the project and item inherited from the base request.
 */
package com.cj.sg.opera.protocal.base;

public class SgSourceBaseRequest extends SgBaseRequest {
    public String streamNo  = "";//资源标识
}
