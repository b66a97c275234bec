// Plain stand-in: Easemob's checked exception.
package com.easemob.exceptions;

public class EaseMobException extends Exception {
}
