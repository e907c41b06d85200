// Stand-in for LogReport's com.wenming.library.save.ISave (not served by Maven Central): what LogReport
// hands an uncaught crash to.
package com.wenming.library.save;

public interface ISave {
    void writeCrash(Thread thread, Throwable ex, String tag, String content);
}
