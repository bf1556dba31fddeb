package com.zoho.desk.platform.proto;

public final class ProtoMessageTypes {

    // Message descriptor at the given index of the UI proto file.
    public static Object getMessageType(int index) {
        // Throws IndexOutOfBoundsException when index is negative or not below the number of
        // message types in the file.
        return ZPlatformUIProto.getDescriptor().getMessageTypes().get(index);
    }
}
