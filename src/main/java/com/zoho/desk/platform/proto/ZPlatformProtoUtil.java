/*
 * Converts JSON objects into ZPlatformUIProto messages using protobuf's JsonFormat parser, which
 * skips fields the schema lacks; when parsing fails, the methods return null instead of throwing.
 * The list overload parses each object into its own ZPApp and merges the parts in order into one
 * result.
 */
package com.zoho.desk.platform.proto;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.util.JsonFormat;

import java.util.List;

import javax.annotation.Nullable;

import org.json.JSONObject;

public class ZPlatformProtoUtil {
    @Nullable
    public static ZPlatformUIProto.ZPItem convertToZPItem(JSONObject json) {
        try {
            ZPlatformUIProto.ZPItem.Builder builder = ZPlatformUIProto.ZPItem.newBuilder();
            JsonFormat.parser().ignoringUnknownFields().merge(json.toString(), builder);
            return builder.build();
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Nullable
    public static ZPlatformUIProto.ZPApp parseProtoBufJson(List<JSONObject> list) {
        try {
            ZPlatformUIProto.ZPApp.Builder builder = ZPlatformUIProto.ZPApp.newBuilder();
            for (int i = 0; i < list.size(); i++) {
                ZPlatformUIProto.ZPApp.Builder partBuilder = ZPlatformUIProto.ZPApp.newBuilder();
                // Each part is parsed separately and then merged, so later parts overwrite scalar
                // fields that are set and append to repeated fields; one bad part makes the whole
                // result null.
                JsonFormat.parser().ignoringUnknownFields().merge(list.get(i).toString(), partBuilder);
                builder.mergeFrom(partBuilder.build());
            }
            // An empty list yields a default ZPApp, not null.
            return builder.build();
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Nullable
    public static ZPlatformUIProto.ZPApp parseProtoBufJson(JSONObject json) {
        try {
            ZPlatformUIProto.ZPApp.Builder builder = ZPlatformUIProto.ZPApp.newBuilder();
            JsonFormat.parser().ignoringUnknownFields().merge(json.toString(), builder);
            return builder.build();
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }
}
