/*
 * Writes app models into a fresh Realm file and reads them back through queries, sorting and
 * copyFromRealm, checking that nested objects and lists survive. setUp deletes any file left from
 * an earlier run and makes this configuration the default, so every getDefaultInstance in a test
 * opens the same empty database. tearDown deletes it again. Other tests cover replacing a row by
 * key, rejecting a duplicate key and rolling a transaction back.
 */
package com.ss.android.caijing.breadapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ss.android.caijing.breadapi.bean.StockBrief;
import com.ss.android.caijing.breadapi.response.feeds.Article;
import com.ss.android.caijing.breadapi.response.home.HomeCardsResponse;
import com.ss.android.caijing.breadapi.response.home.IconCardResponse;
import com.ss.android.caijing.breadapi.response.topic.Section;
import com.ss.android.caijing.breadapi.response.pgc.MTTThumbImg;
import com.ss.android.caijing.breadapi.response.pgc.PgcMedia;
import com.ss.android.caijing.breadapi.response.search.SearchResultBean;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.Sort;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The models cached in Realm and read back as the app reads them (through the generated proxies). */
@RunWith(RobolectricTestRunner.class)
public class ModelCacheTest {
    private RealmConfiguration config;

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        config = new RealmConfiguration.Builder().name("cache-test.realm").build();
        // deleteRealm refuses to run while an instance of this configuration is open, so each test
        // closes every instance it opens.
        Realm.deleteRealm(config);
        Realm.setDefaultConfiguration(config);
    }

    @After
    public void tearDown() {
        Realm.deleteRealm(config);
    }

    /**
     * Builds an unmanaged stock keyed by its code, with a name derived from that code.
     */
    private static StockBrief stock(String code, String price) {
        StockBrief stock = new StockBrief();
        stock.setCode(code);
        stock.setName("Stock " + code);
        stock.setCur_price(price);
        return stock;
    }

    @Test
    public void articleListIsCachedAndReadBackByGroupId() {
        Article article = new Article();
        article.setGroup_id("6601");
        article.setTitle("Markets rally");
        article.setRead(true);
        PgcMedia media = new PgcMedia();
        media.setName("Bread Daily");
        article.setPgc_media(media);
        MTTThumbImg thumb = new MTTThumbImg();
        thumb.setUrl("http://127.0.0.1/t.png");
        // A RealmList built from elements is unmanaged. copyToRealmOrUpdate copies the thumb along
        // with the article.
        article.setThumb_image_list(new RealmList<MTTThumbImg>(thumb));

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Writes happen only inside a transaction. The read below goes through a fresh instance
        // after this one is closed.
        realm.copyToRealmOrUpdate(Arrays.asList(article));
        realm.commitTransaction();
        realm.close();

        realm = Realm.getDefaultInstance();
        // findFirst returns null when no row matches, as the lookup on "other" shows.
        Article stored = realm.where(Article.class).equalTo("group_id", "6601").findFirst();
        assertEquals("Markets rally", stored.getTitle());
        assertTrue(stored.isRead());
        assertEquals("Bread Daily", stored.getPgc_media().getName());
        assertEquals("http://127.0.0.1/t.png", stored.getThumb_image_list().get(0).getUrl());
        assertNull(realm.where(Article.class).equalTo("group_id", "other").findFirst());

        // The detached copy stays readable after close, unlike stored, which cannot be read once
        // its Realm is closed.
        Article detached = realm.copyFromRealm(stored);
        realm.close();
        assertFalse(RealmObject.isManaged(detached));
        assertEquals("Markets rally", detached.getTitle());
        assertEquals("Bread Daily", detached.getPgc_media().getName());
        assertEquals(1, detached.getThumb_image_list().size());
    }

    @Test
    public void searchHistoryIsReadNewestFirst() {
        SearchResultBean older = new SearchResultBean();
        older.setCode("600000");
        older.setTimestamp(100);
        SearchResultBean newer = new SearchResultBean();
        newer.setCode("000001");
        newer.setTimestamp(200);

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(Arrays.asList(older, newer));
        realm.commitTransaction();

        // findAll has no set order. Sorting descending by timestamp puts 200 before 100, so the
        // newer code comes first.
        List<SearchResultBean> history = realm.where(SearchResultBean.class).findAll().sort("timestamp", Sort.DESCENDING);
        assertEquals("000001", history.get(0).getCode());
        assertEquals("600000", history.get(1).getCode());

        realm.beginTransaction();
        // delete(Class) removes every row of that type.
        realm.delete(SearchResultBean.class);
        realm.commitTransaction();
        assertEquals(0, realm.where(SearchResultBean.class).findAll().size());
        realm.close();
    }

    @Test
    public void duplicateKeyFailsAndCancelLeavesNothingStored() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(stock("600000", "10.00"));
        try {
            // The second copy with code 600000 throws inside the open transaction.
            // cancelTransaction then also drops the first insert, which is why the count is 0.
            realm.copyToRealm(stock("600000", "11.00"));
            fail("a second row with the same code was stored");
        } catch (RealmPrimaryKeyConstraintException expected) {
            realm.cancelTransaction();
        }
        assertEquals(0, realm.where(StockBrief.class).count());
        realm.close();
    }

    @Test
    public void homeCardsAreReplacedAndCopiedOut() {
        HomeCardsResponse cards = new HomeCardsResponse();
        Section section = new Section();
        section.setSection_title("Morning brief");
        Article lead = new Article();
        lead.setGroup_id("7001");
        section.setArticle(lead);
        cards.getSection_cell().setTitle("Sections");
        cards.getSection_cell().getGroups().add(section);
        cards.getFinance_service_cell().getGroups().add(new IconCardResponse("icon", "Funds", "route://funds", "", 1, "", 1));

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Both writes share one transaction. The second replaces the first as the only row, so the
        // finance-service groups come back empty because newer added none.
        realm.copyToRealmOrUpdate(cards);
        HomeCardsResponse newer = new HomeCardsResponse();
        newer.getSection_cell().setTitle("Sections");
        newer.getSection_cell().getGroups().add(section);
        realm.copyToRealmOrUpdate(newer);
        realm.commitTransaction();

        assertEquals(1, realm.where(HomeCardsResponse.class).count());
        // The copy is taken before close so it can be read afterwards.
        HomeCardsResponse stored = realm.copyFromRealm(realm.where(HomeCardsResponse.class).findFirst());
        realm.close();
        assertFalse(RealmObject.isManaged(stored));
        assertEquals("Sections", stored.getSection_cell().getTitle());
        assertEquals("Morning brief", stored.getSection_cell().getGroups().get(0).getSection_title());
        assertEquals("7001", stored.getSection_cell().getGroups().get(0).getArticle().getGroup_id());
        assertEquals(0, stored.getFinance_service_cell().getGroups().size());
    }
}
