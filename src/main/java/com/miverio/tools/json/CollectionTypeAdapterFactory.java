/*
 * Supplies a lenient Gson adapter for Collection types. create returns null for a set of common
 * JDK value classes, for arrays and for non-collections, so Gson asks other factories for those.
 * For a collection, create looks up the element adapter and the collection constructor and hands
 * both to CollectionAdapter. On read, a JSON null, or any scalar or object where an array belongs,
 * gives an empty collection instead of an error, while a real array is read element by element.
 * Writing emits a JSON array, or JSON null for a null collection.
 */
package com.miverio.tools.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

/**
 * Adapt a homogeneous collection of objects.
 */
public class CollectionTypeAdapterFactory implements TypeAdapterFactory {
  /**
   * Supplies the new, empty collection instance that each read fills.
   */
  private final ConstructorConstructor constructorConstructor;

  public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
    this.constructorConstructor = constructorConstructor;
  }

  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeTocken) {
    Type type = typeTocken.getType();

    Class<? super T> rawType = typeTocken.getRawType();

    // Java原生类等可由Gson直接解析的类不在此处理，返回null交给其他适配器
    	List<Class<?>> List = new ArrayList<Class<?>>();
		List.add(String.class);   
		List.add(Integer.class);
		List.add(Boolean.class);
		List.add(Byte.class);
		List.add(Short.class);
		List.add(Long.class);
		List.add(Double.class);
		List.add(Float.class);
		List.add(Number.class);
		List.add(AtomicInteger.class);
		List.add(AtomicBoolean.class);
		List.add(AtomicLong.class);
		List.add(AtomicLongArray.class);
		List.add(AtomicIntegerArray.class);
		List.add(Character.class);
		List.add(StringBuilder.class);
		List.add(StringBuffer.class);
	    List.add(BigDecimal.class);
	    List.add(BigInteger.class);
	    List.add(URL.class);
	    List.add(URI.class);
	    List.add(UUID.class);
	    List.add(Currency.class);
	    List.add(Locale.class);
	    List.add(InetAddress.class);
	    List.add(BitSet.class);

	    List.add(Date.class);
	    List.add(GregorianCalendar.class);
	    List.add(Calendar.class);
	    List.add(Time.class);
	    List.add(java.sql.Date.class);
	    List.add(Timestamp.class);

	    List.add(Class.class); 
				
		// Returning null lets Gson move on to its other factories for these types; the exclusion
		// list is rebuilt on every create call.
		if(List.contains(rawType)) return null;
		
    // Array types, whether generic arrays such as T[] or plain array classes such as String[], are
    // also left to other adapters.
    if (!(typeTocken.getType() instanceof GenericArrayType || (typeTocken.getType() instanceof Class<?>
        && ((Class<?>) typeTocken.getType()).isArray()))){
	    if (!Collection.class.isAssignableFrom(rawType)) {
	      return null;
	    }
	    
	    // For List<User> the element type is User; for a raw List it comes back as Object.
	    Type elementType = $Gson$Types.getCollectionElementType(type, rawType);
	    TypeAdapter<?> elementTypeAdapter = gson.getAdapter(TypeToken.get(elementType));
	    ObjectConstructor<T> constructor = constructorConstructor.get(typeTocken);
	
	    return new CollectionAdapter(gson, elementType, elementTypeAdapter, constructor);
    }else{
    		return null;
    }
   }

  private static final class CollectionAdapter<E> extends TypeAdapter<Collection<E>> {
    private final TypeAdapter<E> elementTypeAdapter;
    private final ObjectConstructor<? extends Collection<E>> constructor;

    public CollectionAdapter(Gson context, Type elementType,
        TypeAdapter<E> elementTypeAdapter,
        ObjectConstructor<? extends Collection<E>> constructor) {
      this.elementTypeAdapter =
          new TypeAdapterRuntimeTypeWrapper<E>(context, elementTypeAdapter, elementType);
      this.constructor = constructor;
    }

    @Override public Collection<E> read(JsonReader reader) throws IOException {
 	// A JSON null is consumed and turned into an empty collection, so a null field in the JSON
 	// reads as an empty collection.
 	if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          return constructor.construct();
        }
        // 非数组类型的值直接跳过，返回空集合
        if (reader.peek() == JsonToken.BEGIN_OBJECT){
             GsonUtils.skipObject(reader);
           	 return constructor.construct();       	
        }else if(reader.peek() == JsonToken.NUMBER) {
        	// nextDouble only consumes the number token; its value is discarded.
        	reader.nextDouble();
        	return constructor.construct();
	}else if(reader.peek() == JsonToken.STRING) {
       	reader.nextString();
   	return constructor.construct();
	}else if(reader.peek() == JsonToken.NAME) {
		reader.nextName();
	return constructor.construct();
	}else if(reader.peek() == JsonToken.BOOLEAN) {
		reader.nextBoolean();
	return constructor.construct();
	}
	
	// Reached when the next token starts an array; beginArray throws for any other token.
	Collection<E> collection = constructor.construct();
	
        reader.beginArray();
        while (reader.hasNext()) {
          // Each element goes through the element adapter, so a nested collection type gets the
          // same lenient handling.
          E instance = elementTypeAdapter.read(reader);
          collection.add(instance);
        }
        reader.endArray();
      return collection;


    }

    @Override public void write(JsonWriter writer, Collection<E> collection) throws IOException {
      // A null collection is written as JSON null, not as an empty array, while read maps a JSON
      // null to an empty collection.
      if (collection == null) {
        writer.nullValue();
        return;
      }

      writer.beginArray();
      for (E element : collection) {
        elementTypeAdapter.write(writer, element);
      }
      writer.endArray();
    }
  }
}
