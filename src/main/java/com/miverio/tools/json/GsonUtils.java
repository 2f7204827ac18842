/*
 * Builds a lenient Gson and wraps it in conversion helpers. createGson registers number
 * deserializers that turn unparseable text into zero, a String adapter that maps null to "", and
 * the package's reflective and collection factories. Every public helper calls createGson again,
 * so each conversion builds a fresh Gson and repeats the reflective setup. skipArray and
 * skipObject, with skipValue, consume a whole JSON array or object; CollectionTypeAdapterFactory
 * uses skipObject to drop an object found where an array was expected.
 */
package com.miverio.tools.json;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GsonUtils {

	/**
     * 创建对数字、字符串及集合类型不匹配做容错处理的 Gson
     */
    private static Gson createGson() {
		GsonBuilder gsonBuilder = new GsonBuilder();
		Class<?> gsonBuilderClass = gsonBuilder.getClass();

		try {
			// Reads GsonBuilder's private instanceCreators map by reflection, so both custom
			// factories below build objects with the same instance creators as the builder. If the
			// field is missing or cannot be opened, control jumps to the catch before any register
			// call, and the Gson gets none of the custom adapters.
			Field instanceCreatorsField = gsonBuilderClass.getDeclaredField("instanceCreators");
			//强制允许访问
			instanceCreatorsField.setAccessible(true);
			@SuppressWarnings("unchecked")
			final Map<Type, InstanceCreator<?>> map = (Map<Type, InstanceCreator<?>>) instanceCreatorsField.get(gsonBuilder);
			// These deserializers turn only a NumberFormatException into zero; other failures
			// still throw, such as an object where a number is expected.
			gsonBuilder.registerTypeAdapter(Integer.class, (JsonDeserializer<Integer>) (element, arg1, context) -> deserializeInteger(element, arg1, context));
			gsonBuilder.registerTypeAdapter(Long.class, (JsonDeserializer<Long>) (element, arg1, context) -> deserializeLong(element, arg1, context));
			gsonBuilder.registerTypeAdapter(Double.class, (JsonDeserializer<Double>) (element, arg1, context) -> deserializeDouble(element, arg1, context));
			gsonBuilder.registerTypeAdapter(Float.class, (JsonDeserializer<Float>) (element, arg1, context) -> deserializeFloat(element, arg1, context));
			// Primitive types are registered separately because Gson matches these adapters by
			// exact type, so an int field would not reach the Integer.class deserializer.
			gsonBuilder.registerTypeAdapter(int.class, (JsonDeserializer<Integer>) (element, arg1, context) -> deserializePrimitiveInt(element, arg1, context));
			gsonBuilder.registerTypeAdapter(long.class, (JsonDeserializer<Long>) (element, arg1, context) -> deserializePrimitiveLong(element, arg1, context));
			gsonBuilder.registerTypeAdapter(double.class, (JsonDeserializer<Double>) (element, arg1, context) -> deserializePrimitiveDouble(element, arg1, context));
			gsonBuilder.registerTypeAdapter(float.class, (JsonDeserializer<Float>) (element, arg1, context) -> deserializePrimitiveFloat(element, arg1, context));

			// Reading turns a JSON null into "", and when asked to write null this adapter writes
			// "" instead of a JSON null.
			gsonBuilder.registerTypeAdapter(String.class, new TypeAdapter<Object>() {
				@Override
				public void write(JsonWriter out, Object value) throws IOException {
					writeString(out, (String) value);
				}

				public void writeString(JsonWriter out, String value) throws IOException {
					if(value==null) {
						out.value("");
					}else{
						out.value(value);
					}
				}

				@Override
				public Object read(JsonReader in) throws IOException {
					return readString(in);
				}

				public String readString(JsonReader in) throws IOException {
					if(in.peek() == JsonToken.NULL){
						in.nextNull();
						return "";
					}else {
						// nextString also accepts number tokens, so 42 in the JSON reads as "42";
						// a boolean token throws here.
						return in.nextString();
					}
				}
			});

			// 注册自定义适配器
			gsonBuilder.registerTypeAdapterFactory(new ReflectiveTypeAdapterFactory(new ConstructorConstructor(map), FieldNamingPolicy.IDENTITY, Excluder.DEFAULT));
			// 复写集合适配器，处理Json与List之间出现字段类型不匹配的问题
			gsonBuilder.registerTypeAdapterFactory(new CollectionTypeAdapterFactory(new ConstructorConstructor(map)));
		}catch (Exception e){
			e.printStackTrace();
		}
		// Runs even after an exception above, so a failure still returns a usable Gson holding
		// whatever was registered before it.
		return gsonBuilder.create();
	}

    /**
     * The same pattern holds for all eight deserializers: getAs* parses numbers and numeric
     * strings, and a parse failure gives zero of the matching type. For an int, "12" gives 12,
     * while "1.5" or "abc" gives 0.
     */
    private static Integer deserializeInteger(JsonElement element, Type arg1, JsonDeserializationContext context) throws JsonParseException {
        int result;
        try {
            result = element.getAsInt();
        } catch (NumberFormatException e) {
            result = 0;
        }

        return result;
    }

    private static Long deserializeLong(JsonElement element, Type arg1, JsonDeserializationContext context) throws JsonParseException {
        long result;
        try {
            result = element.getAsLong();
        } catch (NumberFormatException e) {
            result = 0;
        }

        return result;
    }
    /**
     * For a string value getAsDouble uses Double.parseDouble, so "1.5" gives 1.5 and "abc" gives
     * 0.0.
     */
    private static Double deserializeDouble(JsonElement element, Type arg1, JsonDeserializationContext context) throws JsonParseException {
        double result;
        try {
            result = element.getAsDouble();
        } catch (NumberFormatException e) {
            result = 0;
        }

        return result;
    }

    private static Float deserializeFloat(JsonElement element, Type arg1, JsonDeserializationContext context) throws JsonParseException {
        float result;
        try {
            result = element.getAsFloat();
        } catch (NumberFormatException e) {
            result = 0;
        }

        return result;
    }

    private static Integer deserializePrimitiveInt(JsonElement element, Type arg1, JsonDeserializationContext context) throws JsonParseException {
        int result;
        try {
            result = element.getAsInt();
        } catch (NumberFormatException e) {
            result = 0;
        }

        return result;
    }

    private static Long deserializePrimitiveLong(JsonElement element, Type arg1, JsonDeserializationContext context) throws JsonParseException {
        long result;
        try {
            result = element.getAsLong();
        } catch (NumberFormatException e) {
            result = 0;
        }

        return result;
    }
    private static Double deserializePrimitiveDouble(JsonElement element, Type arg1, JsonDeserializationContext context) throws JsonParseException {
        double result;
        try {
            result = element.getAsDouble();
        } catch (NumberFormatException e) {
            result = 0;
        }

        return result;
    }

    private static Float deserializePrimitiveFloat(JsonElement element, Type arg1, JsonDeserializationContext context) throws JsonParseException {
        float result;
        try {
            result = element.getAsFloat();
        } catch (NumberFormatException e) {
            result = 0;
        }

        return result;
    }
	
	/**
	 * 将一个HashMap转成Json字符串
	 */
	public static String toJson2(HashMap map){
		Gson gson = createGson();
		return gson.toJson(map);
	}
	
	/**
	 * 将一个HashMap转成JsonObject
	 */
	public static JsonObject toJsonObject(HashMap map){
		Gson gson = createGson();
		String json = gson.toJson(map);
		// Serialises with the lenient Gson and parses the text back into a tree; getAsJsonObject
		// throws IllegalStateException if the result is not an object, such as for a null map,
		// which serialises as "null".
		JsonParser parser = new JsonParser();
		JsonObject obj = parser.parse(json).getAsJsonObject();
		
		return obj;
	}
	
	/**
	 * 将一个ArrayList转成JsonArray
	 */
	public static JsonArray toJsonArray(ArrayList list){
		Gson gson = createGson();
		String json = gson.toJson(list);
		JsonParser parser = new JsonParser();
		// getAsJsonArray likewise throws IllegalStateException when the list is null and
		// serialises as "null".
		JsonArray obj = parser.parse(json).getAsJsonArray();
		
		return obj;
	}
		
	/**
	 * 将Json数组字符串转成List
	 */
	public static <T> List<T> fromJsonToList(String json,Class<T[]> c) {
		// Arrays.asList wraps the parsed array, so the list is fixed-size: add and remove throw
		// UnsupportedOperationException, while set writes through to the array.
		List<T> list = Arrays.asList(createGson().fromJson(json, c));
		return list;
	}
	  
    /**
     * 根据JSON字符串和对象类，转成一个对象
     */
    public static <T> T fromJson2(String json, Type tClass) {
		Gson gson = createGson();
		// tClass may be any Type, including a generic one from a TypeToken, so a typed list of
		// objects is read through the collection factory.
		T t = gson.fromJson(json, tClass);
		return t;
    }  	    	
	
	
	/**
	 * 跳过整个Json数组
	 */
    static void skipArray(JsonReader reader) throws IOException {
		// skipArray and skipObject call skipValue, which calls back into them for nested
		// containers; for {"a":[1,{"b":true}]} it consumes the name, then the number, then the
		// nested object, before endObject closes the outer object.
		reader.beginArray();
		skipValue(reader);
     	reader.endArray();
    }
    
    private static void skipValue(JsonReader reader) throws IOException {
     	// hasNext turns false at the closing bracket or brace, which leaves that end token for the
     	// caller's endArray or endObject.
     	while(reader.hasNext()) {
			if (reader.peek() == JsonToken.BEGIN_ARRAY){
				skipArray(reader);
			}else if(reader.peek() == JsonToken.NUMBER) {
				reader.nextDouble();
			}else if(reader.peek() == JsonToken.STRING) {
				reader.nextString();
			}else if(reader.peek() == JsonToken.NULL){
				reader.nextNull();
			}else if(reader.peek() == JsonToken.NAME){
				// Inside an object, a NAME token is consumed here, and the value after it is
				// handled on the next pass of the loop.
				reader.nextName();
			}else if(reader.peek() == JsonToken.BOOLEAN){
				reader.nextBoolean();
			}else if(reader.peek() == JsonToken.BEGIN_OBJECT){
				skipObject(reader);
			}
		}
    }
    
    static void skipObject(JsonReader reader) throws IOException {
    	reader.beginObject();
		skipValue(reader);
    	reader.endObject();
    }   
   
 
}
