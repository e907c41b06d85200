/*
 * Parses small JSON bodies with Gson into Response and checks the predicates derived from its
 * code. 10000000 and 0 count as success and a body without a code does not. 20000001, 20000002 and
 * 20000006 map to re-add, missing resource and store max.
 */
package com.dr.iptv.msg.res.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import org.junit.Test;

/** How a backend answer decides success, re-add and missing resource from its code. */
public class ResponseTest {
    /**
     * Gson fills fields by their JSON names; fields absent from the body keep whatever the new
     * object holds.
     */
    private static Response parse(String json) {
        return new Gson().fromJson(json, Response.class);
    }

    @Test
    public void successCodes() {
        assertTrue(parse("{\"code\":10000000}").isSuccess());
        assertTrue(parse("{\"code\":0}").isSuccess());
        assertFalse(parse("{\"code\":20000002,\"text\":\"gone\"}").isSuccess());
        // A code of 0 is success but an empty body is not, so a missing code must not read as 0.
        assertFalse("no code is no success", parse("{}").isSuccess());
    }

    @Test
    public void errorCodes() {
        assertTrue(parse("{\"code\":20000001}").isReAdd());
        assertTrue(parse("{\"code\":20000002}").isResNonentity());
        assertTrue(parse("{\"code\":20000006}").isStoreMax());
        // A success code must not also count as re-add.
        assertFalse(parse("{\"code\":10000000}").isReAdd());
    }
}
