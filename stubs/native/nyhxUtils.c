/* Stand-in for the native library nyhxUtils that com.belderix.nativelib.NativeLib loads. It holds
 * no values and decodes nothing: every answer comes from the properties file named by the
 * environment variable NYHXUTILS_CONFIG, lines "key=value" with the keys
 *   sensitive.<SensitiveType value>, device.<DeviceType value>.release / .debug,
 *   ble.pks and ble.customize.pks (comma-separated product keys).
 * Without that file every value is empty and no product key matches. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static int lookup(const char *key, char *out, size_t size) {
    const char *path = getenv("NYHXUTILS_CONFIG");
    FILE *f = path ? fopen(path, "r") : NULL;
    char line[1024];
    size_t len = strlen(key);
    int found = 0;
    if (!f) return 0;
    while (!found && fgets(line, sizeof line, f)) {
        line[strcspn(line, "\r\n")] = 0;
        if (strncmp(line, key, len) == 0 && line[len] == '=') {
            snprintf(out, size, "%s", line + len + 1);
            found = 1;
        }
    }
    fclose(f);
    return found;
}

static jboolean listed(JNIEnv *env, const char *key, jstring pk) {
    char list[1024], *save, *t;
    const char *p;
    jboolean hit = JNI_FALSE;
    if (!pk || !lookup(key, list, sizeof list)) return JNI_FALSE;
    p = (*env)->GetStringUTFChars(env, pk, NULL);
    for (t = strtok_r(list, ",", &save); t && !hit; t = strtok_r(NULL, ",", &save)) hit = strcmp(t, p) == 0;
    (*env)->ReleaseStringUTFChars(env, pk, p);
    return hit;
}

JNIEXPORT jboolean JNICALL Java_com_belderix_nativelib_NativeLib_isHaveBlePK(JNIEnv *env, jclass c, jstring pk) {
    return listed(env, "ble.pks", pk);
}

JNIEXPORT jboolean JNICALL Java_com_belderix_nativelib_NativeLib_isHaveCustomizeBlePK(JNIEnv *env, jclass c, jstring pk) {
    return listed(env, "ble.customize.pks", pk);
}

JNIEXPORT jstring JNICALL Java_com_belderix_nativelib_NativeLib_getSensitiveData(JNIEnv *env, jclass c, jint type) {
    char key[32], value[1024];
    snprintf(key, sizeof key, "sensitive.%d", (int) type);
    return lookup(key, value, sizeof value) ? (*env)->NewStringUTF(env, value) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_belderix_nativelib_NativeLib_getDeviceTypeData(JNIEnv *env, jclass c, jint type, jboolean release) {
    char key[48], value[1024] = "";
    snprintf(key, sizeof key, "device.%d.%s", (int) type, release ? "release" : "debug");
    lookup(key, value, sizeof value);
    return (*env)->NewStringUTF(env, value);
}
