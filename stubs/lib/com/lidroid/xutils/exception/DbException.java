// Replacement doing the real work: xUtils' checked database exception.
package com.lidroid.xutils.exception;

public class DbException extends Exception {

    public DbException(Throwable throwable) {
        super(throwable);
    }
}
