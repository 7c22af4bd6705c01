// Stand-in for the display.io ad SDK's DioSdkException.
package io.display.sdk;

public class DioSdkException extends Exception {
}
