/*
 * Serializable type with no fields, so its serialized form carries only the class identity.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class LiveInfoJson implements Serializable {
}
