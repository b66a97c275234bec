/*
 * An empty serializable type with no fields or methods of its own.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class RoomInfoJson implements Serializable {
}
