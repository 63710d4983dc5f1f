/*
 * Reads rom_match_config.json, preferring the copy in StoragePaths.getConfigDir() over one opened
 * through the context, into a RomConfig holding the version and a map of ROM items keyed by
 * rom_id, each with its key/value/condition features. status records the last load result as a
 * LoadStatus value, and getRomInfo loads whenever no config is held.
 */
package com.jalrivo.movement;

import android.content.Context;
import android.util.JsonReader;

import java.io.IOException;
import java.util.LinkedHashMap;

/**
 * 加载解析config文件
 */
public class RomMatchLoader {
    public static RomMatchLoader instance;
    public Context context;
    public RomConfig romInfo;
    public String tag = "RomInfoParser";
    public int status = LoadStatus.IDLE;
    /**
     * Prefers the application context; with a null context it borrows the one held by
     * PermissionJumper.
     */
    public RomMatchLoader(Context context) {
        if(null != context){
            if(null != context.getApplicationContext()){
                this.context = context.getApplicationContext();
            }else {
                this.context = context;
            }
        }else {
            this.context = PermissionJumper.getInstance().getContext();
        }
    }

    /**
     * The first call's context is used; later calls ignore their argument.
     */
    public static RomMatchLoader getInstance(Context context){
        if(null != instance) return instance;
        instance = new RomMatchLoader(context);
        return instance;
    }

    public int loadConfig(){
        // A call while DISABLED or already LOADING changes nothing and returns that status; from
        // any other status it reloads.
        if(this.status != LoadStatus.DISABLED && this.status != LoadStatus.LOADING){
            this.romInfo = null;//重新加载的时候先清除旧数据
            // With romInfo cleared, a failed reload leaves it null rather than serving the
            // previous config.
            this.status = LoadStatus.LOADING;
            JsonReader reader = JsonFileReader.openJson(StoragePaths.getConfigDir(), "rom_match_config.json");
            if(reader == null){
                LogUtil.d(tag, "permisison.json no found in sd card");
                reader = JsonFileReader.openJson(context,"rom_match_config.json");
                LogUtil.d(tag, "rom_match_config.json");
            }

            if(reader != null){
                try {
                    reader.beginObject();
                    RomConfig item = new RomConfig();
                    //开始解析json
                    while (reader.hasNext()){
                        String key = reader.nextName();
                        if("version".equals(key)){
                            item.setVersion(reader.nextInt());
                        }else if("rom_items".equals(key)){
                            reader.beginArray();
                            // Items are keyed by rom_id in file order; a repeated rom_id replaces
                            // the earlier item's value but keeps the earlier item's position in
                            // the map.
                            LinkedHashMap<Integer,RomItem> romItems = new LinkedHashMap<>();
                            while (reader.hasNext()){
                                reader.beginObject();
                                RomItem romItem = new RomItem();
                                while (reader.hasNext()){
                                    String subKey = reader.nextName();
                                    if("rom_id".equals(subKey)){
                                        romItem.setRomId(reader.nextInt());
                                    }else if("rom_name".equals(subKey)){
                                        romItem.setRomName(reader.nextString());
                                    }else if("feature_items".equals(subKey)){
                                        reader.beginArray();
                                        RomFeatures features = new RomFeatures();
                                        while (reader.hasNext()){
                                            reader.beginObject();
                                            RomFeatures.Feature feature = new RomFeatures.Feature();
                                            while (reader.hasNext()){
                                                String featureKey = reader.nextName();
                                                if("key".equals(featureKey)){
                                                    feature.setKey(reader.nextString());
                                                }else if("value".equals(featureKey)){
                                                    feature.setValue(reader.nextString());
                                                }else if("condition".equals(featureKey)){
                                                    feature.setCondition(reader.nextString());
                                                }
                                            }
                                            reader.endObject();
                                            features.addFeature(feature);
                                        }
                                        reader.endArray();
                                        romItem.setFeatures(features);
                                    }
                                }
                                // The item is stored after its object has been read, so rom_id is
                                // final even when it appears after feature_items.
                                romItems.put(romItem.getRomId(),romItem);
                                reader.endObject();
                                // The same map is set after every item, so the result is as if set
                                // once; with an empty rom_items array setRomItems is never called.
                                item.setRomItems(romItems);
                            }
                            reader.endArray();
                        }
                    }
                    reader.endObject();
                    // romInfo and SUCCESS are set only after the closing brace is read, so an
                    // IOException while parsing leaves romInfo null and status FAILED.
                    this.romInfo = item;
                    this.status = LoadStatus.SUCCESS;//加载成功
                } catch (IOException e) {
                    e.printStackTrace();
                    this.status = LoadStatus.FAILED;//加载失败
                }
            }else {
                this.status = LoadStatus.FAILED;//加载失败
            }
        }
        return this.status;
    }
    public RomConfig getRomInfo(){
        // A null romInfo triggers a load on every call, so after a failure each call retries;
        // while DISABLED or LOADING it returns null without reading.
        if(null == romInfo){
            loadConfig();
        }
        return this.romInfo;
    }
}
