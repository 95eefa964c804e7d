/*
 * Stand-in for the app's native library "constant" (libconstant.so), which is not available.
 * It holds only MainActivity.getSignature(); this stand-in knows no real signing signature and
 * answers an empty string, which never equals a Base64 SHA-1 digest.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_solvavel_commons_activity_MainActivity_getSignature(JNIEnv *env, jclass clazz)
{
    (void) clazz;
    return (*env)->NewStringUTF(env, "");
}
