package io.michaelrocks.libphonenumber.kotlin;

public final class R {
  private R() {
  }
}
