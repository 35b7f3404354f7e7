package com.quarevia.ifcapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Generated from the manifest; the permission name is prefixed with the application ID.
   */
  public static final class permission {
    public static final String C2D_MESSAGE="com.quarevia.ifcapp.permission.C2D_MESSAGE";
  }
}
