/*
 * Single factory, reached through inst(), that walks every RichContent field marked with
 * SpanAnnotation. It reads the list-typed fields from the given content and passes each element to
 * an ISpanDealer of the annotation's parser type. Dealers are built by reflection on first use and
 * cached by element class, so later elements of that class reuse the same dealer.
 */
package com.ss.android.richtext.spandealer;

import android.text.Spannable;
import android.text.TextUtils;

import com.ss.android.richtext.IDefaultClickListener;
import com.ss.android.richtext.model.RichContent;
import com.ss.android.richtext.model.RichContentOptions;
import com.ss.android.richtext.utils.Singleton;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

public class SpanDealerFactory {

    private static Singleton<SpanDealerFactory> sInstance = new Singleton<SpanDealerFactory>(){
        @Override
        protected SpanDealerFactory create() {
            return new SpanDealerFactory();
        }
    };

    private SpanDealerFactory () {

        mDealerMap = new HashMap<>();
    }
    
    public static SpanDealerFactory inst() {
        
        return sInstance.get();
    }
    
    @SuppressWarnings("rawtypes")
    private HashMap<Class<?>, ISpanDealer> mDealerMap;

    public void dealSpans(Spannable spannable, RichContent context, IDefaultClickListener listener) {
        dealSpans(spannable, context, null, listener);
    }

    @SuppressWarnings("unchecked")
    public void dealSpans(Spannable spannable, RichContent context, RichContentOptions richContentOptions, IDefaultClickListener listener) {
        // An empty or null spannable, or null content, leaves the text untouched.
        if (TextUtils.isEmpty(spannable) || context == null) {
            return;
        }
		// 处理所有标注SpanAnnotation的域
		for (Field field : RichContent.class.getDeclaredFields()) {

			SpanAnnotation annotation = field.getAnnotation(SpanAnnotation.class);
			if (annotation != null) {

				Class<?> dealerClass = annotation.parserType();

				// Annotated fields may be private; reading them needs access switched on first.
				if(!field.isAccessible()){
					field.setAccessible(true);
				}
				
				try {

                    // Annotated fields that are not Lists are skipped.
                    if(List.class.isAssignableFrom(field.getType())) {
						List<Object> blocks = (List<Object>) field.get(context);
						
						if (blocks == null)
							continue;

						int len = blocks.size();
						for (int i = 0; i < len; i++) {
							Object blockValue = blocks.get(i);
							
							// Parser types that do not implement ISpanDealer are ignored without
							// error.
							if (ISpanDealer.class.isAssignableFrom(dealerClass)) {
								ISpanDealer dealer = mDealerMap.get(blockValue.getClass());
								if(dealer == null) {
									// Needs an accessible no-argument constructor; if creation
									// fails, the exception is caught below.
									dealer = (ISpanDealer)dealerClass.newInstance();
									mDealerMap.put(blockValue.getClass(), dealer);
								}
								// An unchecked call: an element whose type the dealer does not
								// expect fails at run time and is caught below.
								dealer.deal(spannable, blockValue, richContentOptions, listener);
							}
						}
					}
				} catch (Exception e) {
					
					// One failure, including a null element, ends the rest of that field's list,
					// but later annotated fields are still processed.
					e.printStackTrace();
				}
			}
		}
	}
}
