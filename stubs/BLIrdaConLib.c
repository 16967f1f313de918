/*
 * Stand-in for the native infrared code library BLIrdaConLib, which can't be had here.
 * It is not the real engine: it only computes plain answers from its inputs, so that the
 * Java class cn.com.broadlink.blirdaconlib.BLIrdaConLib loads and its three methods run.
 */
#include <jni.h>
#include <stdio.h>

/* Creates an object of the named class and sets its one String field. */
static jobject new_with_string(JNIEnv *env, const char *class_name, const char *field, jstring value) {
    jclass cls = (*env)->FindClass(env, class_name);
    if (cls == NULL) {
        return NULL;
    }
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "()V");
    jobject obj = (*env)->NewObject(env, cls, init);
    if (obj != NULL) {
        (*env)->SetObjectField(env, obj, (*env)->GetFieldID(env, cls, field, "Ljava/lang/String;"), value);
    }
    return obj;
}

/* The product for a key: its name is the key; none for a null or empty key. */
JNIEXPORT jobject JNICALL
Java_cn_com_broadlink_blirdaconlib_BLIrdaConLib_irda_1con_1get_1info(JNIEnv *env, jobject self, jstring localKey) {
    if (localKey == NULL || (*env)->GetStringLength(env, localKey) == 0) {
        return NULL;
    }
    return new_with_string(env, "cn/com/broadlink/blirdaconlib/BLIrdaConProduct", "name", localKey);
}

static jint state_field(JNIEnv *env, jobject state, const char *name) {
    jclass cls = (*env)->GetObjectClass(env, state);
    return (*env)->GetIntField(env, state, (*env)->GetFieldID(env, cls, name, "I"));
}

/*
 * frame frames one after another, each the byte pluse_ave, then data's bytes, then status,
 * mode, temperature and wind_speed, one byte each; none when data or state is null.
 */
JNIEXPORT jbyteArray JNICALL
Java_cn_com_broadlink_blirdaconlib_BLIrdaConLib_irda_1low_1data_1output(JNIEnv *env, jobject self, jstring data,
                                                                      jint frame, jint pluse_ave, jobject state) {
    if (data == NULL || state == NULL) {
        return NULL;
    }
    jsize data_len = (*env)->GetStringUTFLength(env, data);
    jsize frame_len = data_len + 5;
    jbyteArray out = (*env)->NewByteArray(env, frame * frame_len);
    if (out == NULL) {
        return NULL;
    }
    const char *chars = (*env)->GetStringUTFChars(env, data, NULL);
    jbyte head = (jbyte) pluse_ave;
    jbyte tail[4] = {
        (jbyte) state_field(env, state, "status"),
        (jbyte) state_field(env, state, "mode"),
        (jbyte) state_field(env, state, "temperature"),
        (jbyte) state_field(env, state, "wind_speed")
    };
    for (jint i = 0; i < frame; i++) {
        jsize at = i * frame_len;
        (*env)->SetByteArrayRegion(env, out, at, 1, &head);
        (*env)->SetByteArrayRegion(env, out, at + 1, data_len, (const jbyte *) chars);
        (*env)->SetByteArrayRegion(env, out, at + 1 + data_len, 4, tail);
    }
    (*env)->ReleaseStringUTFChars(env, data, chars);
    return out;
}

/* The match for a learned button: its key is the button's bytes in lowercase hex. */
JNIEXPORT jobject JNICALL
Java_cn_com_broadlink_blirdaconlib_BLIrdaConLib_irda_1con_1match(JNIEnv *env, jobject self, jbyteArray button) {
    if (button == NULL || (*env)->GetArrayLength(env, button) == 0) {
        return NULL;
    }
    jsize len = (*env)->GetArrayLength(env, button);
    jbyte *bytes = (*env)->GetByteArrayElements(env, button, NULL);
    char hex[2 * len + 1];
    for (jsize i = 0; i < len; i++) {
        snprintf(hex + 2 * i, 3, "%02x", (unsigned char) bytes[i]);
    }
    (*env)->ReleaseByteArrayElements(env, button, bytes, JNI_ABORT);
    return new_with_string(env, "cn/com/broadlink/blirdaconlib/BLIrdaConMatchClass", "key", (*env)->NewStringUTF(env, hex));
}
