/*
 * Routes the per-class Realm operations for a fixed set of 38 model classes to the generated proxy
 * class of each model. Each routing method gets either a Class object or a model instance and
 * works out the model class from the argument, from the instance's class, or from its superclass.
 * It then walks an if-else chain of exact equals tests in one fixed order and calls the matching
 * static method or constructor on that model's proxy. A class outside the set ends the chain with
 * the exception built by getMissingProxyClassException. The only shared state is the unmodifiable
 * MODEL_CLASSES set, and newInstance sets and clears the object context held by BaseRealm around
 * each proxy construction.
 */
package io.realm;

import android.util.JsonReader;

import com.ss.android.caijing.breadapi.bean.StockBrief;
import com.ss.android.caijing.breadapi.bean.StockGroupContent;
import com.ss.android.caijing.breadapi.bean.StockGroupInfo;
import com.ss.android.caijing.breadapi.response.asset.AssetProduct;
import com.ss.android.caijing.breadapi.response.asset.MyAsset;
import com.ss.android.caijing.breadapi.response.feeds.Announcement;
import com.ss.android.caijing.breadapi.response.feeds.Article;
import com.ss.android.caijing.breadapi.response.feeds.PortfolioNews;
import com.ss.android.caijing.breadapi.response.fortune.Card;
import com.ss.android.caijing.breadapi.response.fortune.FinanceResponse;
import com.ss.android.caijing.breadapi.response.fortune.FortuneResponse;
import com.ss.android.caijing.breadapi.response.fortune.Licai;
import com.ss.android.caijing.breadapi.response.fortune.Product;
import com.ss.android.caijing.breadapi.response.home.Asset;
import com.ss.android.caijing.breadapi.response.home.AssetCard;
import com.ss.android.caijing.breadapi.response.home.BKCard;
import com.ss.android.caijing.breadapi.response.home.HomeAssetProduct;
import com.ss.android.caijing.breadapi.response.home.HomeCardsResponse;
import com.ss.android.caijing.breadapi.response.home.HomeCourseCard;
import com.ss.android.caijing.breadapi.response.home.HomeFinanceServiceCard;
import com.ss.android.caijing.breadapi.response.home.HomeForumCard;
import com.ss.android.caijing.breadapi.response.home.HomeSectionCard;
import com.ss.android.caijing.breadapi.response.home.IconCardResponse;
import com.ss.android.caijing.breadapi.response.home.NavigationItem;
import com.ss.android.caijing.breadapi.response.main.ConfigResponse;
import com.ss.android.caijing.breadapi.response.main.ParamsBean;
import com.ss.android.caijing.breadapi.response.newsdetail.NewsRecommendData;
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentStateRecord;
import com.ss.android.caijing.breadapi.response.pgc.MTTThumbImg;
import com.ss.android.caijing.breadapi.response.pgc.PgcMedia;
import com.ss.android.caijing.breadapi.response.portfolio.TagModel;
import com.ss.android.caijing.breadapi.response.portfoliogroup.StockGroupListResponse;
import com.ss.android.caijing.breadapi.response.search.SearchResultBean;
import com.ss.android.caijing.breadapi.response.topic.Section;
import com.ss.android.caijing.breadapi.response.topic.SectionData;
import com.ss.android.caijing.breadapi.response.topic.Topic;
import com.ss.android.caijing.breadapi.response.topic.TopicInFeedData;
import com.ss.android.caijing.breadapi.response.weitoutiao.WeitoutiaoDetailResponse;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marks the mediator as a Realm module and extends RealmProxyMediator, so the base class defines
 * what each method must provide. Every routing method here tests classes in one order: the order
 * in which the static block adds them to MODEL_CLASSES. Adding a model class therefore means a new
 * branch in each chain, a put in the schema map, an add in the static block and a literal name. If
 * one of those is left out, that method falls through to the missing-proxy exception for the new
 * class, even though the other methods accept it.
 */
@RealmModule
public class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds every model class this mediator can route, built once when the class loads and never
     * changed afterwards. getModelClasses hands out this same instance on each call. Its members
     * are exactly the classes that have a branch in each if-else chain below, so the set and the
     * chains must list the same 38 classes.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 38 matches the number of adds below. HashSet rounds the capacity up to a
        // power of two, 64 here, and with the default load factor of 0.75 it only grows past 48
        // entries. So all 38 classes fit without a rehash.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(38);
        // Classes are added in the same order in which every routing chain tests them. A set does
        // not keep that order, so it affects only the chains, never the set.
        modelClasses.add(HomeForumCard.class);
        modelClasses.add(Asset.class);
        modelClasses.add(HomeFinanceServiceCard.class);
        modelClasses.add(AssetCard.class);
        modelClasses.add(HomeCardsResponse.class);
        modelClasses.add(HomeAssetProduct.class);
        modelClasses.add(BKCard.class);
        modelClasses.add(NavigationItem.class);
        modelClasses.add(HomeSectionCard.class);
        modelClasses.add(HomeCourseCard.class);
        modelClasses.add(IconCardResponse.class);
        // CommentStateRecord is the only model imported from a nested package, newsdetail.comment.
        // Its proxy name therefore carries one more package segment than its neighbours.
        modelClasses.add(CommentStateRecord.class);
        modelClasses.add(NewsRecommendData.class);
        modelClasses.add(MyAsset.class);
        // AssetProduct sits in the asset package, while HomeAssetProduct sits in the home package.
        // They are separate entries with separate proxies and separate names.
        modelClasses.add(AssetProduct.class);
        modelClasses.add(TopicInFeedData.class);
        modelClasses.add(SectionData.class);
        // Section and SectionData are both taken from the topic package and are separate classes.
        // Because the chains use equals and not assignability, neither ever matches the other's
        // branch.
        modelClasses.add(Section.class);
        modelClasses.add(Topic.class);
        modelClasses.add(Announcement.class);
        modelClasses.add(PortfolioNews.class);
        modelClasses.add(Article.class);
        // StockGroupListResponse comes from the portfoliogroup package, while TagModel on the next
        // line comes from portfolio. The two package names differ only in the trailing group.
        modelClasses.add(StockGroupListResponse.class);
        modelClasses.add(TagModel.class);
        modelClasses.add(ConfigResponse.class);
        modelClasses.add(ParamsBean.class);
        modelClasses.add(PgcMedia.class);
        modelClasses.add(MTTThumbImg.class);
        modelClasses.add(WeitoutiaoDetailResponse.class);
        // Licai, Product, Card, FinanceResponse and FortuneResponse are the five classes taken
        // from the fortune package.
        modelClasses.add(Licai.class);
        modelClasses.add(Product.class);
        modelClasses.add(Card.class);
        modelClasses.add(FinanceResponse.class);
        modelClasses.add(FortuneResponse.class);
        // StockGroupContent, StockBrief and StockGroupInfo come from the bean package rather than
        // a response package. So their proxy names start with
        // com_ss_android_caijing_breadapi_bean_.
        modelClasses.add(StockGroupContent.class);
        modelClasses.add(StockBrief.class);
        modelClasses.add(StockGroupInfo.class);
        // SearchResultBean is added last and is also tested last in every chain. Reaching its
        // branch costs 38 equals calls, against one call for HomeForumCard at the head.
        modelClasses.add(SearchResultBean.class);
        // The set is wrapped as unmodifiable before it is published. A caller of getModelClasses
        // gets UnsupportedOperationException if it tries to add or remove a class, so the list of
        // routable classes can only change in this static block.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * The constructor is package-private and takes no arguments. Only code in the io.realm package
     * can create a mediator, and a new instance carries no state of its own beyond the static set.
     */
    DefaultRealmModuleMediator() {}

    /**
     * Builds, for each model class, the object schema info that its proxy says the stored schema
     * should contain. The map key is the model class, and the value comes from the static
     * getExpectedObjectSchemaInfo of the proxy named after that class. The map holds the same 38
     * classes as MODEL_CLASSES.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The capacity of 38 matches the number of puts. As with the set, HashMap rounds it up to
        // 64 buckets with a resize threshold of 48, so the 38 entries never trigger a resize.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(38);
        // Each proxy name is derived from the model's fully qualified name: dots become
        // underscores and RealmProxy is appended. So
        // com.ss.android.caijing.breadapi.response.home.HomeForumCard pairs with
        // com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy.
        map.put(HomeForumCard.class, com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Asset.class, com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.getExpectedObjectSchemaInfo());
        map.put(HomeFinanceServiceCard.class, com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AssetCard.class, com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxy.getExpectedObjectSchemaInfo());
        map.put(HomeCardsResponse.class, com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(HomeAssetProduct.class, com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BKCard.class, com_ss_android_caijing_breadapi_response_home_BKCardRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NavigationItem.class, com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(HomeSectionCard.class, com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy.getExpectedObjectSchemaInfo());
        map.put(HomeCourseCard.class, com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy.getExpectedObjectSchemaInfo());
        map.put(IconCardResponse.class, com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy.getExpectedObjectSchemaInfo());
        // Under the same rule, the nested package newsdetail.comment turns into newsdetail_comment
        // in the proxy name. That is why this proxy name has one more segment than the
        // NewsRecommendData proxy on the next line.
        map.put(CommentStateRecord.class, com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NewsRecommendData.class, com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MyAsset.class, com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AssetProduct.class, com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TopicInFeedData.class, com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SectionData.class, com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Section.class, com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Topic.class, com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Announcement.class, com_ss_android_caijing_breadapi_response_feeds_AnnouncementRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PortfolioNews.class, com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Article.class, com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.getExpectedObjectSchemaInfo());
        // The portfoliogroup package turns into the portfoliogroup_ segment here, and portfolio
        // into portfolio_ on the next line. The two proxies never share a name even though the
        // packages begin alike.
        map.put(StockGroupListResponse.class, com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TagModel.class, com_ss_android_caijing_breadapi_response_portfolio_TagModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ConfigResponse.class, com_ss_android_caijing_breadapi_response_main_ConfigResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ParamsBean.class, com_ss_android_caijing_breadapi_response_main_ParamsBeanRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PgcMedia.class, com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MTTThumbImg.class, com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.getExpectedObjectSchemaInfo());
        map.put(WeitoutiaoDetailResponse.class, com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Licai.class, com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Product.class, com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Card.class, com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FinanceResponse.class, com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FortuneResponse.class, com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxy.getExpectedObjectSchemaInfo());
        // For the bean package the qualified name has no response segment, so these three proxy
        // names go straight from breadapi_ to bean_.
        map.put(StockGroupContent.class, com_ss_android_caijing_breadapi_bean_StockGroupContentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StockBrief.class, com_ss_android_caijing_breadapi_bean_StockBriefRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StockGroupInfo.class, com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SearchResultBean.class, com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxy.getExpectedObjectSchemaInfo());
        // A new map is built and returned on every call, with no cached copy kept in a field. A
        // caller may change the returned map without touching what a later call returns.
        return map;
    }

    /**
     * Returns the column info of one model class, built by that class's proxy from the given
     * OsSchemaInfo. The schemaInfo argument is passed on unchanged; the mediator itself reads
     * nothing from it.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base class check on clazz runs before the chain, so it runs before any equals call
        // on clazz.
        checkClass(clazz);
        // Matching uses Class.equals, so only the exact model class matches. A subclass of
        // HomeForumCard that is not itself listed would fall through to the exception at the end.
        if (clazz.equals(HomeForumCard.class)) {
            return com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Asset.class)) {
            return com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HomeFinanceServiceCard.class)) {
            return com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AssetCard.class)) {
            return com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HomeCardsResponse.class)) {
            return com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HomeAssetProduct.class)) {
            return com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BKCard.class)) {
            return com_ss_android_caijing_breadapi_response_home_BKCardRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NavigationItem.class)) {
            return com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HomeSectionCard.class)) {
            return com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HomeCourseCard.class)) {
            return com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(IconCardResponse.class)) {
            return com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CommentStateRecord.class)) {
            return com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NewsRecommendData.class)) {
            return com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MyAsset.class)) {
            return com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AssetProduct.class)) {
            return com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TopicInFeedData.class)) {
            return com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SectionData.class)) {
            return com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Section.class)) {
            // Section is compared only after SectionData. Since the classes are distinct, the
            // order changes only how many tests run, not which proxy is chosen.
            return com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Topic.class)) {
            return com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Announcement.class)) {
            return com_ss_android_caijing_breadapi_response_feeds_AnnouncementRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PortfolioNews.class)) {
            return com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Article.class)) {
            return com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StockGroupListResponse.class)) {
            return com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TagModel.class)) {
            return com_ss_android_caijing_breadapi_response_portfolio_TagModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ConfigResponse.class)) {
            return com_ss_android_caijing_breadapi_response_main_ConfigResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ParamsBean.class)) {
            return com_ss_android_caijing_breadapi_response_main_ParamsBeanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PgcMedia.class)) {
            return com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MTTThumbImg.class)) {
            return com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WeitoutiaoDetailResponse.class)) {
            return com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Licai.class)) {
            return com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Product.class)) {
            return com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Card.class)) {
            return com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FinanceResponse.class)) {
            return com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FortuneResponse.class)) {
            return com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StockGroupContent.class)) {
            return com_ss_android_caijing_breadapi_bean_StockGroupContentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StockBrief.class)) {
            return com_ss_android_caijing_breadapi_bean_StockBriefRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StockGroupInfo.class)) {
            return com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SearchResultBean.class)) {
            // The last branch: a SearchResultBean request runs all 38 equals tests before it
            // reaches its proxy.
            return com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Any class that passes the check but is not one of the 38 ends here. The base
            // mediator builds the exception, and this method throws it without returning.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps each model class to a fixed string literal equal to its simple name, so HomeForumCard
     * gives HomeForumCard. The strings are written out rather than read from the class at run
     * time. If a model class is renamed, this method keeps returning the old name until the
     * literal is edited.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The class check comes first here as well, before any comparison.
        checkClass(clazz);
        if (clazz.equals(HomeForumCard.class)) {
            // All 38 literals are distinct, so no two model classes report the same name even
            // where their packages differ.
            return "HomeForumCard";
        } else if (clazz.equals(Asset.class)) {
            return "Asset";
        } else if (clazz.equals(HomeFinanceServiceCard.class)) {
            return "HomeFinanceServiceCard";
        } else if (clazz.equals(AssetCard.class)) {
            return "AssetCard";
        } else if (clazz.equals(HomeCardsResponse.class)) {
            return "HomeCardsResponse";
        } else if (clazz.equals(HomeAssetProduct.class)) {
            return "HomeAssetProduct";
        } else if (clazz.equals(BKCard.class)) {
            return "BKCard";
        } else if (clazz.equals(NavigationItem.class)) {
            return "NavigationItem";
        } else if (clazz.equals(HomeSectionCard.class)) {
            return "HomeSectionCard";
        } else if (clazz.equals(HomeCourseCard.class)) {
            return "HomeCourseCard";
        } else if (clazz.equals(IconCardResponse.class)) {
            return "IconCardResponse";
        } else if (clazz.equals(CommentStateRecord.class)) {
            return "CommentStateRecord";
        } else if (clazz.equals(NewsRecommendData.class)) {
            return "NewsRecommendData";
        } else if (clazz.equals(MyAsset.class)) {
            return "MyAsset";
        } else if (clazz.equals(AssetProduct.class)) {
            return "AssetProduct";
        } else if (clazz.equals(TopicInFeedData.class)) {
            return "TopicInFeedData";
        } else if (clazz.equals(SectionData.class)) {
            return "SectionData";
        } else if (clazz.equals(Section.class)) {
            // Section and SectionData report different names even though one name is a prefix of
            // the other. Callers comparing names must compare whole strings.
            return "Section";
        } else if (clazz.equals(Topic.class)) {
            return "Topic";
        } else if (clazz.equals(Announcement.class)) {
            return "Announcement";
        } else if (clazz.equals(PortfolioNews.class)) {
            return "PortfolioNews";
        } else if (clazz.equals(Article.class)) {
            // Article is matched by its own class object, separate from Announcement and
            // PortfolioNews, which share the feeds package with it.
            return "Article";
        } else if (clazz.equals(StockGroupListResponse.class)) {
            return "StockGroupListResponse";
        } else if (clazz.equals(TagModel.class)) {
            return "TagModel";
        } else if (clazz.equals(ConfigResponse.class)) {
            return "ConfigResponse";
        } else if (clazz.equals(ParamsBean.class)) {
            return "ParamsBean";
        } else if (clazz.equals(PgcMedia.class)) {
            return "PgcMedia";
        } else if (clazz.equals(MTTThumbImg.class)) {
            return "MTTThumbImg";
        } else if (clazz.equals(WeitoutiaoDetailResponse.class)) {
            return "WeitoutiaoDetailResponse";
        } else if (clazz.equals(Licai.class)) {
            return "Licai";
        } else if (clazz.equals(Product.class)) {
            // Product here is the class from the fortune package. It reports plain Product,
            // distinct from AssetProduct and HomeAssetProduct.
            return "Product";
        } else if (clazz.equals(Card.class)) {
            // Card is the class from the fortune package. It reports plain Card, separate from
            // AssetCard and BKCard from the home package.
            return "Card";
        } else if (clazz.equals(FinanceResponse.class)) {
            return "FinanceResponse";
        } else if (clazz.equals(FortuneResponse.class)) {
            return "FortuneResponse";
        } else if (clazz.equals(StockGroupContent.class)) {
            return "StockGroupContent";
        } else if (clazz.equals(StockBrief.class)) {
            return "StockBrief";
        } else if (clazz.equals(StockGroupInfo.class)) {
            return "StockGroupInfo";
        } else if (clazz.equals(SearchResultBean.class)) {
            // SearchResultBean is again tested last, after 37 failed comparisons.
            return "SearchResultBean";
        } else {
            // An unlisted class gets no name; it ends in the same missing-proxy exception as in
            // the other chains.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a proxy instance for an existing row. First it stores the realm, row, column info,
     * the acceptDefaultValue flag and the excluded field names in BaseRealm's object context, then
     * it constructs the proxy for clazz. The context is cleared afterwards on every path. The
     * returned object is the proxy, cast to the requested model type.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and kept in a final local. The same object is
        // therefore both set and cleared, even if the code in between throws.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives typed as Object and is cast to BaseRealm here. An argument of any
            // other type throws ClassCastException inside the try, so the finally block still
            // clears the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Unlike the other chains, the class check here runs after the context is set. It sits
            // inside the try, so a failing check also leads to the clear in finally.
            checkClass(clazz);
            if (clazz.equals(HomeForumCard.class)) {
                // Each proxy is built with its no-argument constructor, so the row and column info
                // reach it only through the context set above. clazz.cast then returns it typed as
                // the requested model class, which succeeds because the proxy extends that class.
                return clazz.cast(new com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy());
            } else if (clazz.equals(Asset.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_home_AssetRealmProxy());
            } else if (clazz.equals(HomeFinanceServiceCard.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy());
            } else if (clazz.equals(AssetCard.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxy());
            } else if (clazz.equals(HomeCardsResponse.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxy());
            } else if (clazz.equals(HomeAssetProduct.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy());
            } else if (clazz.equals(BKCard.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_home_BKCardRealmProxy());
            } else if (clazz.equals(NavigationItem.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxy());
            } else if (clazz.equals(HomeSectionCard.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy());
            } else if (clazz.equals(HomeCourseCard.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy());
            } else if (clazz.equals(IconCardResponse.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy());
            } else if (clazz.equals(CommentStateRecord.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxy());
            } else if (clazz.equals(NewsRecommendData.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxy());
            } else if (clazz.equals(MyAsset.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxy());
            } else if (clazz.equals(AssetProduct.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy());
            } else if (clazz.equals(TopicInFeedData.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxy());
            } else if (clazz.equals(SectionData.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxy());
            } else if (clazz.equals(Section.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy());
            } else if (clazz.equals(Topic.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy());
            } else if (clazz.equals(Announcement.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_feeds_AnnouncementRealmProxy());
            } else if (clazz.equals(PortfolioNews.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxy());
            } else if (clazz.equals(Article.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy());
            } else if (clazz.equals(StockGroupListResponse.class)) {
                // The proxy for StockGroupListResponse is constructed like every other one, with
                // no arguments, relying on the same context.
                return clazz.cast(new com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy());
            } else if (clazz.equals(TagModel.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_portfolio_TagModelRealmProxy());
            } else if (clazz.equals(ConfigResponse.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_main_ConfigResponseRealmProxy());
            } else if (clazz.equals(ParamsBean.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_main_ParamsBeanRealmProxy());
            } else if (clazz.equals(PgcMedia.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy());
            } else if (clazz.equals(MTTThumbImg.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy());
            } else if (clazz.equals(WeitoutiaoDetailResponse.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxy());
            } else if (clazz.equals(Licai.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy());
            } else if (clazz.equals(Product.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy());
            } else if (clazz.equals(Card.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy());
            } else if (clazz.equals(FinanceResponse.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy());
            } else if (clazz.equals(FortuneResponse.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxy());
            } else if (clazz.equals(StockGroupContent.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_bean_StockGroupContentRealmProxy());
            } else if (clazz.equals(StockBrief.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_bean_StockBriefRealmProxy());
            } else if (clazz.equals(StockGroupInfo.class)) {
                return clazz.cast(new com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy());
            } else if (clazz.equals(SearchResultBean.class)) {
                // The last constructor branch, reached after 38 equals tests.
                return clazz.cast(new com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxy());
            } else {
                // The exception is thrown inside the try, so even a request for an unknown class
                // leaves no row or column info in the context once it returns.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally means the context only ever holds data while a proxy is being
            // built. Without it, a failed construction would leave the row and column info of this
            // call in place for whatever code next reads the context.
            objectContext.clear();
        }
    }

    /**
     * Gives the set of classes this mediator can route.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // The same unmodifiable instance is returned on every call; no copy is made.
        return MODEL_CLASSES;
    }

    /**
     * Copies a model object into the realm, or updates an existing one, through its proxy. The
     * model class is worked out from the object itself and not passed in, and no class check runs
     * first. The update flag, the cache map and the import flags are handed to the proxy
     * unchanged, so behaviour on duplicates and on objects already cached is decided there.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ?
            (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // Worked case: for an instance of
        // com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy, the superclass is
        // HomeForumCard, so this branch is taken. A plain HomeForumCard reaches the same branch
        // through getClass. A null obj throws NullPointerException at getClass before any
        // comparison.
        if (clazz.equals(HomeForumCard.class)) {
            // The schema lookup result for the model class is cast to the column info type nested
            // in that class's proxy before it is passed in. A result of any other type throws
            // ClassCastException here, before the proxy is called.
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy.HomeForumCardColumnInfo) realm.getSchema().c(HomeForumCard.class), (HomeForumCard) obj, update, cache, flags));
        } else if (clazz.equals(Asset.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.AssetColumnInfo) realm.getSchema().c(Asset.class), (Asset) obj, update, cache, flags));
        } else if (clazz.equals(HomeFinanceServiceCard.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.HomeFinanceServiceCardColumnInfo) realm.getSchema().c(HomeFinanceServiceCard.class), (HomeFinanceServiceCard) obj, update, cache, flags));
        } else if (clazz.equals(AssetCard.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxy.AssetCardColumnInfo) realm.getSchema().c(AssetCard.class), (AssetCard) obj, update, cache, flags));
        } else if (clazz.equals(HomeCardsResponse.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxy.HomeCardsResponseColumnInfo) realm.getSchema().c(HomeCardsResponse.class), (HomeCardsResponse) obj, update, cache, flags));
        } else if (clazz.equals(HomeAssetProduct.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy.HomeAssetProductColumnInfo) realm.getSchema().c(HomeAssetProduct.class), (HomeAssetProduct) obj, update, cache, flags));
        } else if (clazz.equals(BKCard.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_BKCardRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_home_BKCardRealmProxy.BKCardColumnInfo) realm.getSchema().c(BKCard.class), (BKCard) obj, update, cache, flags));
        } else if (clazz.equals(NavigationItem.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxy.NavigationItemColumnInfo) realm.getSchema().c(NavigationItem.class), (NavigationItem) obj, update, cache, flags));
        } else if (clazz.equals(HomeSectionCard.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy.HomeSectionCardColumnInfo) realm.getSchema().c(HomeSectionCard.class), (HomeSectionCard) obj, update, cache, flags));
        } else if (clazz.equals(HomeCourseCard.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy.HomeCourseCardColumnInfo) realm.getSchema().c(HomeCourseCard.class), (HomeCourseCard) obj, update, cache, flags));
        } else if (clazz.equals(IconCardResponse.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy.IconCardResponseColumnInfo) realm.getSchema().c(IconCardResponse.class), (IconCardResponse) obj, update, cache, flags));
        } else if (clazz.equals(CommentStateRecord.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxy.CommentStateRecordColumnInfo) realm.getSchema().c(CommentStateRecord.class), (CommentStateRecord) obj, update, cache, flags));
        } else if (clazz.equals(NewsRecommendData.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxy.NewsRecommendDataColumnInfo) realm.getSchema().c(NewsRecommendData.class), (NewsRecommendData) obj, update, cache, flags));
        } else if (clazz.equals(MyAsset.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxy.MyAssetColumnInfo) realm.getSchema().c(MyAsset.class), (MyAsset) obj, update, cache, flags));
        } else if (clazz.equals(AssetProduct.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy.AssetProductColumnInfo) realm.getSchema().c(AssetProduct.class), (AssetProduct) obj, update, cache, flags));
        } else if (clazz.equals(TopicInFeedData.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxy.TopicInFeedDataColumnInfo) realm.getSchema().c(TopicInFeedData.class), (TopicInFeedData) obj, update, cache, flags));
        } else if (clazz.equals(SectionData.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxy.SectionDataColumnInfo) realm.getSchema().c(SectionData.class), (SectionData) obj, update, cache, flags));
        } else if (clazz.equals(Section.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.SectionColumnInfo) realm.getSchema().c(Section.class), (Section) obj, update, cache, flags));
        } else if (clazz.equals(Topic.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.TopicColumnInfo) realm.getSchema().c(Topic.class), (Topic) obj, update, cache, flags));
        } else if (clazz.equals(Announcement.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_feeds_AnnouncementRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_feeds_AnnouncementRealmProxy.AnnouncementColumnInfo) realm.getSchema().c(Announcement.class), (Announcement) obj, update, cache, flags));
        } else if (clazz.equals(PortfolioNews.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxy.PortfolioNewsColumnInfo) realm.getSchema().c(PortfolioNews.class), (PortfolioNews) obj, update, cache, flags));
        } else if (clazz.equals(Article.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.ArticleColumnInfo) realm.getSchema().c(Article.class), (Article) obj, update, cache, flags));
        } else if (clazz.equals(StockGroupListResponse.class)) {
            // For StockGroupListResponse the nested column info type is called ColumnInfo2 rather
            // than being named after the model. The cast is qualified by the outer proxy class, so
            // it refers to that proxy's own nested type.
            return clazz.cast(com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.ColumnInfo2) realm.getSchema().c(StockGroupListResponse.class), (StockGroupListResponse) obj, update, cache, flags));
        } else if (clazz.equals(TagModel.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_portfolio_TagModelRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_portfolio_TagModelRealmProxy.TagModelColumnInfo) realm.getSchema().c(TagModel.class), (TagModel) obj, update, cache, flags));
        } else if (clazz.equals(ConfigResponse.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_main_ConfigResponseRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_main_ConfigResponseRealmProxy.ConfigResponseColumnInfo) realm.getSchema().c(ConfigResponse.class), (ConfigResponse) obj, update, cache, flags));
        } else if (clazz.equals(ParamsBean.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_main_ParamsBeanRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_main_ParamsBeanRealmProxy.ParamsBeanColumnInfo) realm.getSchema().c(ParamsBean.class), (ParamsBean) obj, update, cache, flags));
        } else if (clazz.equals(PgcMedia.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.PgcMediaColumnInfo) realm.getSchema().c(PgcMedia.class), (PgcMedia) obj, update, cache, flags));
        } else if (clazz.equals(MTTThumbImg.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.MTTThumbImgColumnInfo) realm.getSchema().c(MTTThumbImg.class), (MTTThumbImg) obj, update, cache, flags));
        } else if (clazz.equals(WeitoutiaoDetailResponse.class)) {
            // WeitoutiaoDetailResponse also uses a nested type called ColumnInfo2. Because each
            // cast is qualified by its own outer proxy class, the two ColumnInfo2 types are
            // different classes and cannot be swapped.
            return clazz.cast(com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxy.ColumnInfo2) realm.getSchema().c(WeitoutiaoDetailResponse.class), (WeitoutiaoDetailResponse) obj, update, cache, flags));
        } else if (clazz.equals(Licai.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy.LicaiColumnInfo) realm.getSchema().c(Licai.class), (Licai) obj, update, cache, flags));
        } else if (clazz.equals(Product.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.ProductColumnInfo) realm.getSchema().c(Product.class), (Product) obj, update, cache, flags));
        } else if (clazz.equals(Card.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy.CardColumnInfo) realm.getSchema().c(Card.class), (Card) obj, update, cache, flags));
        } else if (clazz.equals(FinanceResponse.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy.FinanceResponseColumnInfo) realm.getSchema().c(FinanceResponse.class), (FinanceResponse) obj, update, cache, flags));
        } else if (clazz.equals(FortuneResponse.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxy.FortuneResponseColumnInfo) realm.getSchema().c(FortuneResponse.class), (FortuneResponse) obj, update, cache, flags));
        } else if (clazz.equals(StockGroupContent.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_bean_StockGroupContentRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_bean_StockGroupContentRealmProxy.StockGroupContentColumnInfo) realm.getSchema().c(StockGroupContent.class), (StockGroupContent) obj, update, cache, flags));
        } else if (clazz.equals(StockBrief.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_bean_StockBriefRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_bean_StockBriefRealmProxy.StockBriefColumnInfo) realm.getSchema().c(StockBrief.class), (StockBrief) obj, update, cache, flags));
        } else if (clazz.equals(StockGroupInfo.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy.StockGroupInfoColumnInfo) realm.getSchema().c(StockGroupInfo.class), (StockGroupInfo) obj, update, cache, flags));
        } else if (clazz.equals(SearchResultBean.class)) {
            // The last copy branch, for SearchResultBean, reached after all 37 earlier tests fail.
            return clazz.cast(com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxy.SearchResultBeanColumnInfo) realm.getSchema().c(SearchResultBean.class), (SearchResultBean) obj, update, cache, flags));
        } else {
            // An object whose derived class is not listed ends here. That includes a subclass of a
            // model class that is not a proxy, because getClass then returns the subclass itself.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through its proxy's static insert, passing along the caller's cache map
     * from model objects to Long values. The class is derived from the object as in copyOrUpdate,
     * and there is no class check. A null object throws NullPointerException at getClass.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ?
                (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

        // Only the class derived from the object decides the branch. The declared type RealmModel
        // plays no part.
        if (clazz.equals(HomeForumCard.class)) {
            // The cache is handed over as is, so several insert calls made with the same map share
            // whatever the proxies record in it.
            com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy.insert(realm, (HomeForumCard) object, cache);
        } else if (clazz.equals(Asset.class)) {
            com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.insert(realm, (Asset) object, cache);
        } else if (clazz.equals(HomeFinanceServiceCard.class)) {
            com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.insert(realm, (HomeFinanceServiceCard) object, cache);
        } else if (clazz.equals(AssetCard.class)) {
            com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxy.insert(realm, (AssetCard) object, cache);
        } else if (clazz.equals(HomeCardsResponse.class)) {
            com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxy.insert(realm, (HomeCardsResponse) object, cache);
        } else if (clazz.equals(HomeAssetProduct.class)) {
            com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy.insert(realm, (HomeAssetProduct) object, cache);
        } else if (clazz.equals(BKCard.class)) {
            com_ss_android_caijing_breadapi_response_home_BKCardRealmProxy.insert(realm, (BKCard) object, cache);
        } else if (clazz.equals(NavigationItem.class)) {
            com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxy.insert(realm, (NavigationItem) object, cache);
        } else if (clazz.equals(HomeSectionCard.class)) {
            com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy.insert(realm, (HomeSectionCard) object, cache);
        } else if (clazz.equals(HomeCourseCard.class)) {
            com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy.insert(realm, (HomeCourseCard) object, cache);
        } else if (clazz.equals(IconCardResponse.class)) {
            com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy.insert(realm, (IconCardResponse) object, cache);
        } else if (clazz.equals(CommentStateRecord.class)) {
            com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxy.insert(realm, (CommentStateRecord) object, cache);
        } else if (clazz.equals(NewsRecommendData.class)) {
            com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxy.insert(realm, (NewsRecommendData) object, cache);
        } else if (clazz.equals(MyAsset.class)) {
            com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxy.insert(realm, (MyAsset) object, cache);
        } else if (clazz.equals(AssetProduct.class)) {
            com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy.insert(realm, (AssetProduct) object, cache);
        } else if (clazz.equals(TopicInFeedData.class)) {
            com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxy.insert(realm, (TopicInFeedData) object, cache);
        } else if (clazz.equals(SectionData.class)) {
            com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxy.insert(realm, (SectionData) object, cache);
        } else if (clazz.equals(Section.class)) {
            com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.insert(realm, (Section) object, cache);
        } else if (clazz.equals(Topic.class)) {
            com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.insert(realm, (Topic) object, cache);
        } else if (clazz.equals(Announcement.class)) {
            com_ss_android_caijing_breadapi_response_feeds_AnnouncementRealmProxy.insert(realm, (Announcement) object, cache);
        } else if (clazz.equals(PortfolioNews.class)) {
            com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxy.insert(realm, (PortfolioNews) object, cache);
        } else if (clazz.equals(Article.class)) {
            // Article objects go to the Article proxy's insert, with the object cast to Article
            // first, which always succeeds once the class has matched.
            com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.insert(realm, (Article) object, cache);
        } else if (clazz.equals(StockGroupListResponse.class)) {
            com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.insert(realm, (StockGroupListResponse) object, cache);
        } else if (clazz.equals(TagModel.class)) {
            com_ss_android_caijing_breadapi_response_portfolio_TagModelRealmProxy.insert(realm, (TagModel) object, cache);
        } else if (clazz.equals(ConfigResponse.class)) {
            com_ss_android_caijing_breadapi_response_main_ConfigResponseRealmProxy.insert(realm, (ConfigResponse) object, cache);
        } else if (clazz.equals(ParamsBean.class)) {
            com_ss_android_caijing_breadapi_response_main_ParamsBeanRealmProxy.insert(realm, (ParamsBean) object, cache);
        } else if (clazz.equals(PgcMedia.class)) {
            com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.insert(realm, (PgcMedia) object, cache);
        } else if (clazz.equals(MTTThumbImg.class)) {
            com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.insert(realm, (MTTThumbImg) object, cache);
        } else if (clazz.equals(WeitoutiaoDetailResponse.class)) {
            com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxy.insert(realm, (WeitoutiaoDetailResponse) object, cache);
        } else if (clazz.equals(Licai.class)) {
            com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy.insert(realm, (Licai) object, cache);
        } else if (clazz.equals(Product.class)) {
            com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.insert(realm, (Product) object, cache);
        } else if (clazz.equals(Card.class)) {
            com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy.insert(realm, (Card) object, cache);
        } else if (clazz.equals(FinanceResponse.class)) {
            com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy.insert(realm, (FinanceResponse) object, cache);
        } else if (clazz.equals(FortuneResponse.class)) {
            com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxy.insert(realm, (FortuneResponse) object, cache);
        } else if (clazz.equals(StockGroupContent.class)) {
            com_ss_android_caijing_breadapi_bean_StockGroupContentRealmProxy.insert(realm, (StockGroupContent) object, cache);
        } else if (clazz.equals(StockBrief.class)) {
            com_ss_android_caijing_breadapi_bean_StockBriefRealmProxy.insert(realm, (StockBrief) object, cache);
        } else if (clazz.equals(StockGroupInfo.class)) {
            com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy.insert(realm, (StockGroupInfo) object, cache);
        } else if (clazz.equals(SearchResultBean.class)) {
            com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxy.insert(realm, (SearchResultBean) object, cache);
        } else {
            // An object of an unlisted class is rejected before anything is inserted for it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection. The first element picks the proxy, and all remaining elements
     * are passed to that same proxy through the shared iterator. The collection is therefore
     * expected to hold objects of one model class. An empty collection does nothing, and a null
     * collection throws NullPointerException at the iterator call.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator is used for the whole call, so the first element is read here and the rest
        // are consumed by the proxy. No element is read twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A single cache map sized to the collection is created per call and shared by the first
        // insert and the bulk insert. For 10 objects the map starts with capacity 10, which
        // HashMap rounds up to 16 buckets.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything, leaving the new cache unused and inserting
        // nothing.
        if (iterator.hasNext()) {
            // Only the first element is examined to choose the class. A null first element throws
            // NullPointerException when its class is read.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ?
                    (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // The first element goes through the single-object insert with the shared cache. It
            // has already been taken from the iterator, so the bulk call below never sees it.
            if (clazz.equals(HomeForumCard.class)) {
                com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy.insert(realm, (HomeForumCard) object, cache);
            } else if (clazz.equals(Asset.class)) {
                com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.insert(realm, (Asset) object, cache);
            } else if (clazz.equals(HomeFinanceServiceCard.class)) {
                com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.insert(realm, (HomeFinanceServiceCard) object, cache);
            } else if (clazz.equals(AssetCard.class)) {
                com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxy.insert(realm, (AssetCard) object, cache);
            } else if (clazz.equals(HomeCardsResponse.class)) {
                com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxy.insert(realm, (HomeCardsResponse) object, cache);
            } else if (clazz.equals(HomeAssetProduct.class)) {
                com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy.insert(realm, (HomeAssetProduct) object, cache);
            } else if (clazz.equals(BKCard.class)) {
                com_ss_android_caijing_breadapi_response_home_BKCardRealmProxy.insert(realm, (BKCard) object, cache);
            } else if (clazz.equals(NavigationItem.class)) {
                com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxy.insert(realm, (NavigationItem) object, cache);
            } else if (clazz.equals(HomeSectionCard.class)) {
                com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy.insert(realm, (HomeSectionCard) object, cache);
            } else if (clazz.equals(HomeCourseCard.class)) {
                com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy.insert(realm, (HomeCourseCard) object, cache);
            } else if (clazz.equals(IconCardResponse.class)) {
                com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy.insert(realm, (IconCardResponse) object, cache);
            } else if (clazz.equals(CommentStateRecord.class)) {
                com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxy.insert(realm, (CommentStateRecord) object, cache);
            } else if (clazz.equals(NewsRecommendData.class)) {
                com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxy.insert(realm, (NewsRecommendData) object, cache);
            } else if (clazz.equals(MyAsset.class)) {
                com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxy.insert(realm, (MyAsset) object, cache);
            } else if (clazz.equals(AssetProduct.class)) {
                com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy.insert(realm, (AssetProduct) object, cache);
            } else if (clazz.equals(TopicInFeedData.class)) {
                com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxy.insert(realm, (TopicInFeedData) object, cache);
            } else if (clazz.equals(SectionData.class)) {
                com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxy.insert(realm, (SectionData) object, cache);
            } else if (clazz.equals(Section.class)) {
                com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.insert(realm, (Section) object, cache);
            } else if (clazz.equals(Topic.class)) {
                com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.insert(realm, (Topic) object, cache);
            } else if (clazz.equals(Announcement.class)) {
                com_ss_android_caijing_breadapi_response_feeds_AnnouncementRealmProxy.insert(realm, (Announcement) object, cache);
            } else if (clazz.equals(PortfolioNews.class)) {
                com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxy.insert(realm, (PortfolioNews) object, cache);
            } else if (clazz.equals(Article.class)) {
                com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.insert(realm, (Article) object, cache);
            } else if (clazz.equals(StockGroupListResponse.class)) {
                com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.insert(realm, (StockGroupListResponse) object, cache);
            } else if (clazz.equals(TagModel.class)) {
                com_ss_android_caijing_breadapi_response_portfolio_TagModelRealmProxy.insert(realm, (TagModel) object, cache);
            } else if (clazz.equals(ConfigResponse.class)) {
                com_ss_android_caijing_breadapi_response_main_ConfigResponseRealmProxy.insert(realm, (ConfigResponse) object, cache);
            } else if (clazz.equals(ParamsBean.class)) {
                com_ss_android_caijing_breadapi_response_main_ParamsBeanRealmProxy.insert(realm, (ParamsBean) object, cache);
            } else if (clazz.equals(PgcMedia.class)) {
                com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.insert(realm, (PgcMedia) object, cache);
            } else if (clazz.equals(MTTThumbImg.class)) {
                com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.insert(realm, (MTTThumbImg) object, cache);
            } else if (clazz.equals(WeitoutiaoDetailResponse.class)) {
                com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxy.insert(realm, (WeitoutiaoDetailResponse) object, cache);
            } else if (clazz.equals(Licai.class)) {
                com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy.insert(realm, (Licai) object, cache);
            } else if (clazz.equals(Product.class)) {
                com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.insert(realm, (Product) object, cache);
            } else if (clazz.equals(Card.class)) {
                com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy.insert(realm, (Card) object, cache);
            } else if (clazz.equals(FinanceResponse.class)) {
                com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy.insert(realm, (FinanceResponse) object, cache);
            } else if (clazz.equals(FortuneResponse.class)) {
                com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxy.insert(realm, (FortuneResponse) object, cache);
            } else if (clazz.equals(StockGroupContent.class)) {
                com_ss_android_caijing_breadapi_bean_StockGroupContentRealmProxy.insert(realm, (StockGroupContent) object, cache);
            } else if (clazz.equals(StockBrief.class)) {
                com_ss_android_caijing_breadapi_bean_StockBriefRealmProxy.insert(realm, (StockBrief) object, cache);
            } else if (clazz.equals(StockGroupInfo.class)) {
                com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy.insert(realm, (StockGroupInfo) object, cache);
            } else if (clazz.equals(SearchResultBean.class)) {
                com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxy.insert(realm, (SearchResultBean) object, cache);
            } else {
                // If the first element's class is unlisted, the method throws before any later
                // element is looked at, so nothing from the collection is inserted by this method.
                throw getMissingProxyClassException(clazz);
            }
            // The bulk call runs only when elements remain. For a one-element collection, the
            // single insert above is all that happens.
            if (iterator.hasNext()) {
                if (clazz.equals(HomeForumCard.class)) {
                    // The iterator is passed positioned just after the first element. The proxy
                    // reads the remaining elements itself with the same cache map.
                    com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Asset.class)) {
                    com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HomeFinanceServiceCard.class)) {
                    com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AssetCard.class)) {
                    com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HomeCardsResponse.class)) {
                    com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HomeAssetProduct.class)) {
                    com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BKCard.class)) {
                    com_ss_android_caijing_breadapi_response_home_BKCardRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NavigationItem.class)) {
                    com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HomeSectionCard.class)) {
                    com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HomeCourseCard.class)) {
                    com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(IconCardResponse.class)) {
                    com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CommentStateRecord.class)) {
                    com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NewsRecommendData.class)) {
                    com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MyAsset.class)) {
                    com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AssetProduct.class)) {
                    com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TopicInFeedData.class)) {
                    com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SectionData.class)) {
                    com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Section.class)) {
                    com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Topic.class)) {
                    com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Announcement.class)) {
                    com_ss_android_caijing_breadapi_response_feeds_AnnouncementRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PortfolioNews.class)) {
                    com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Article.class)) {
                    // For a collection that starts with an Article, every remaining element is
                    // handed to the Article proxy whatever its own class is.
                    com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StockGroupListResponse.class)) {
                    com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TagModel.class)) {
                    com_ss_android_caijing_breadapi_response_portfolio_TagModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConfigResponse.class)) {
                    com_ss_android_caijing_breadapi_response_main_ConfigResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ParamsBean.class)) {
                    com_ss_android_caijing_breadapi_response_main_ParamsBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PgcMedia.class)) {
                    com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MTTThumbImg.class)) {
                    com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(WeitoutiaoDetailResponse.class)) {
                    com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Licai.class)) {
                    com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Product.class)) {
                    com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Card.class)) {
                    com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FinanceResponse.class)) {
                    com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FortuneResponse.class)) {
                    com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StockGroupContent.class)) {
                    com_ss_android_caijing_breadapi_bean_StockGroupContentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StockBrief.class)) {
                    com_ss_android_caijing_breadapi_bean_StockBriefRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StockGroupInfo.class)) {
                    com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SearchResultBean.class)) {
                    com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxy.insert(realm, iterator, cache);
                } else {
                    // This branch cannot be reached in practice: an unlisted class has already
                    // thrown from the first chain. It remains so that the if-else chain is
                    // complete.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Inserts one object through its proxy, or updates the stored copy, passing along the caller's
     * cache map. The class is derived from the object as in insert, with no class check. Whether
     * an existing row is updated is decided by the proxy's insertOrUpdate, not here.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (obj instanceof RealmObjectProxy) ?
                (Class<RealmModel>) obj.getClass().getSuperclass() : (Class<RealmModel>) obj.getClass();

        // The dispatch order and the exact-class rule are the same as in insert, so a given object
        // always reaches the same proxy in both methods.
        if (clazz.equals(HomeForumCard.class)) {
            com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy.insertOrUpdate(realm, (HomeForumCard) obj, cache);
        } else if (clazz.equals(Asset.class)) {
            com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.insertOrUpdate(realm, (Asset) obj, cache);
        } else if (clazz.equals(HomeFinanceServiceCard.class)) {
            com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.insertOrUpdate(realm, (HomeFinanceServiceCard) obj, cache);
        } else if (clazz.equals(AssetCard.class)) {
            com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxy.insertOrUpdate(realm, (AssetCard) obj, cache);
        } else if (clazz.equals(HomeCardsResponse.class)) {
            com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxy.insertOrUpdate(realm, (HomeCardsResponse) obj, cache);
        } else if (clazz.equals(HomeAssetProduct.class)) {
            com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy.insertOrUpdate(realm, (HomeAssetProduct) obj, cache);
        } else if (clazz.equals(BKCard.class)) {
            com_ss_android_caijing_breadapi_response_home_BKCardRealmProxy.insertOrUpdate(realm, (BKCard) obj, cache);
        } else if (clazz.equals(NavigationItem.class)) {
            com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxy.insertOrUpdate(realm, (NavigationItem) obj, cache);
        } else if (clazz.equals(HomeSectionCard.class)) {
            com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy.insertOrUpdate(realm, (HomeSectionCard) obj, cache);
        } else if (clazz.equals(HomeCourseCard.class)) {
            com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy.insertOrUpdate(realm, (HomeCourseCard) obj, cache);
        } else if (clazz.equals(IconCardResponse.class)) {
            com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy.insertOrUpdate(realm, (IconCardResponse) obj, cache);
        } else if (clazz.equals(CommentStateRecord.class)) {
            com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxy.insertOrUpdate(realm, (CommentStateRecord) obj, cache);
        } else if (clazz.equals(NewsRecommendData.class)) {
            com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxy.insertOrUpdate(realm, (NewsRecommendData) obj, cache);
        } else if (clazz.equals(MyAsset.class)) {
            com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxy.insertOrUpdate(realm, (MyAsset) obj, cache);
        } else if (clazz.equals(AssetProduct.class)) {
            com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy.insertOrUpdate(realm, (AssetProduct) obj, cache);
        } else if (clazz.equals(TopicInFeedData.class)) {
            com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxy.insertOrUpdate(realm, (TopicInFeedData) obj, cache);
        } else if (clazz.equals(SectionData.class)) {
            com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxy.insertOrUpdate(realm, (SectionData) obj, cache);
        } else if (clazz.equals(Section.class)) {
            com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.insertOrUpdate(realm, (Section) obj, cache);
        } else if (clazz.equals(Topic.class)) {
            com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.insertOrUpdate(realm, (Topic) obj, cache);
        } else if (clazz.equals(Announcement.class)) {
            com_ss_android_caijing_breadapi_response_feeds_AnnouncementRealmProxy.insertOrUpdate(realm, (Announcement) obj, cache);
        } else if (clazz.equals(PortfolioNews.class)) {
            com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxy.insertOrUpdate(realm, (PortfolioNews) obj, cache);
        } else if (clazz.equals(Article.class)) {
            // Article objects are cast to Article and passed with the caller's cache, exactly as
            // in the insert chain.
            com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.insertOrUpdate(realm, (Article) obj, cache);
        } else if (clazz.equals(StockGroupListResponse.class)) {
            com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.insertOrUpdate(realm, (StockGroupListResponse) obj, cache);
        } else if (clazz.equals(TagModel.class)) {
            com_ss_android_caijing_breadapi_response_portfolio_TagModelRealmProxy.insertOrUpdate(realm, (TagModel) obj, cache);
        } else if (clazz.equals(ConfigResponse.class)) {
            com_ss_android_caijing_breadapi_response_main_ConfigResponseRealmProxy.insertOrUpdate(realm, (ConfigResponse) obj, cache);
        } else if (clazz.equals(ParamsBean.class)) {
            com_ss_android_caijing_breadapi_response_main_ParamsBeanRealmProxy.insertOrUpdate(realm, (ParamsBean) obj, cache);
        } else if (clazz.equals(PgcMedia.class)) {
            com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.insertOrUpdate(realm, (PgcMedia) obj, cache);
        } else if (clazz.equals(MTTThumbImg.class)) {
            com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.insertOrUpdate(realm, (MTTThumbImg) obj, cache);
        } else if (clazz.equals(WeitoutiaoDetailResponse.class)) {
            com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxy.insertOrUpdate(realm, (WeitoutiaoDetailResponse) obj, cache);
        } else if (clazz.equals(Licai.class)) {
            com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy.insertOrUpdate(realm, (Licai) obj, cache);
        } else if (clazz.equals(Product.class)) {
            com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.insertOrUpdate(realm, (Product) obj, cache);
        } else if (clazz.equals(Card.class)) {
            com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy.insertOrUpdate(realm, (Card) obj, cache);
        } else if (clazz.equals(FinanceResponse.class)) {
            com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy.insertOrUpdate(realm, (FinanceResponse) obj, cache);
        } else if (clazz.equals(FortuneResponse.class)) {
            com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxy.insertOrUpdate(realm, (FortuneResponse) obj, cache);
        } else if (clazz.equals(StockGroupContent.class)) {
            com_ss_android_caijing_breadapi_bean_StockGroupContentRealmProxy.insertOrUpdate(realm, (StockGroupContent) obj, cache);
        } else if (clazz.equals(StockBrief.class)) {
            com_ss_android_caijing_breadapi_bean_StockBriefRealmProxy.insertOrUpdate(realm, (StockBrief) obj, cache);
        } else if (clazz.equals(StockGroupInfo.class)) {
            com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy.insertOrUpdate(realm, (StockGroupInfo) obj, cache);
        } else if (clazz.equals(SearchResultBean.class)) {
            com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxy.insertOrUpdate(realm, (SearchResultBean) obj, cache);
        } else {
            // An unlisted class throws before any row is written.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection version of insertOrUpdate with the same shape as the collection insert. The first
     * element's class picks the proxy, the first element is handled alone, and the rest of the
     * iterator goes to that proxy's bulk insertOrUpdate. An empty collection does nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache per call, sized to the collection and shared by the single and bulk calls. The
        // capacity is a hint only and does not limit how many entries the map can hold.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // With no elements the method returns without touching the realm.
        if (iterator.hasNext()) {
            // Only this first element determines the proxy used for the whole collection.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ?
                    (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // The first element is stored on its own before the iterator is handed on, which is
            // why the bulk call starts from the second element.
            if (clazz.equals(HomeForumCard.class)) {
                com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy.insertOrUpdate(realm, (HomeForumCard) object, cache);
            } else if (clazz.equals(Asset.class)) {
                com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.insertOrUpdate(realm, (Asset) object, cache);
            } else if (clazz.equals(HomeFinanceServiceCard.class)) {
                com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.insertOrUpdate(realm, (HomeFinanceServiceCard) object, cache);
            } else if (clazz.equals(AssetCard.class)) {
                com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxy.insertOrUpdate(realm, (AssetCard) object, cache);
            } else if (clazz.equals(HomeCardsResponse.class)) {
                com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxy.insertOrUpdate(realm, (HomeCardsResponse) object, cache);
            } else if (clazz.equals(HomeAssetProduct.class)) {
                com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy.insertOrUpdate(realm, (HomeAssetProduct) object, cache);
            } else if (clazz.equals(BKCard.class)) {
                com_ss_android_caijing_breadapi_response_home_BKCardRealmProxy.insertOrUpdate(realm, (BKCard) object, cache);
            } else if (clazz.equals(NavigationItem.class)) {
                com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxy.insertOrUpdate(realm, (NavigationItem) object, cache);
            } else if (clazz.equals(HomeSectionCard.class)) {
                com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy.insertOrUpdate(realm, (HomeSectionCard) object, cache);
            } else if (clazz.equals(HomeCourseCard.class)) {
                com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy.insertOrUpdate(realm, (HomeCourseCard) object, cache);
            } else if (clazz.equals(IconCardResponse.class)) {
                com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy.insertOrUpdate(realm, (IconCardResponse) object, cache);
            } else if (clazz.equals(CommentStateRecord.class)) {
                com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxy.insertOrUpdate(realm, (CommentStateRecord) object, cache);
            } else if (clazz.equals(NewsRecommendData.class)) {
                com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxy.insertOrUpdate(realm, (NewsRecommendData) object, cache);
            } else if (clazz.equals(MyAsset.class)) {
                com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxy.insertOrUpdate(realm, (MyAsset) object, cache);
            } else if (clazz.equals(AssetProduct.class)) {
                com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy.insertOrUpdate(realm, (AssetProduct) object, cache);
            } else if (clazz.equals(TopicInFeedData.class)) {
                com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxy.insertOrUpdate(realm, (TopicInFeedData) object, cache);
            } else if (clazz.equals(SectionData.class)) {
                com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxy.insertOrUpdate(realm, (SectionData) object, cache);
            } else if (clazz.equals(Section.class)) {
                com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.insertOrUpdate(realm, (Section) object, cache);
            } else if (clazz.equals(Topic.class)) {
                com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.insertOrUpdate(realm, (Topic) object, cache);
            } else if (clazz.equals(Announcement.class)) {
                com_ss_android_caijing_breadapi_response_feeds_AnnouncementRealmProxy.insertOrUpdate(realm, (Announcement) object, cache);
            } else if (clazz.equals(PortfolioNews.class)) {
                com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxy.insertOrUpdate(realm, (PortfolioNews) object, cache);
            } else if (clazz.equals(Article.class)) {
                com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.insertOrUpdate(realm, (Article) object, cache);
            } else if (clazz.equals(StockGroupListResponse.class)) {
                com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.insertOrUpdate(realm, (StockGroupListResponse) object, cache);
            } else if (clazz.equals(TagModel.class)) {
                com_ss_android_caijing_breadapi_response_portfolio_TagModelRealmProxy.insertOrUpdate(realm, (TagModel) object, cache);
            } else if (clazz.equals(ConfigResponse.class)) {
                com_ss_android_caijing_breadapi_response_main_ConfigResponseRealmProxy.insertOrUpdate(realm, (ConfigResponse) object, cache);
            } else if (clazz.equals(ParamsBean.class)) {
                com_ss_android_caijing_breadapi_response_main_ParamsBeanRealmProxy.insertOrUpdate(realm, (ParamsBean) object, cache);
            } else if (clazz.equals(PgcMedia.class)) {
                com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.insertOrUpdate(realm, (PgcMedia) object, cache);
            } else if (clazz.equals(MTTThumbImg.class)) {
                com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.insertOrUpdate(realm, (MTTThumbImg) object, cache);
            } else if (clazz.equals(WeitoutiaoDetailResponse.class)) {
                com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxy.insertOrUpdate(realm, (WeitoutiaoDetailResponse) object, cache);
            } else if (clazz.equals(Licai.class)) {
                com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy.insertOrUpdate(realm, (Licai) object, cache);
            } else if (clazz.equals(Product.class)) {
                com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.insertOrUpdate(realm, (Product) object, cache);
            } else if (clazz.equals(Card.class)) {
                com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy.insertOrUpdate(realm, (Card) object, cache);
            } else if (clazz.equals(FinanceResponse.class)) {
                com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy.insertOrUpdate(realm, (FinanceResponse) object, cache);
            } else if (clazz.equals(FortuneResponse.class)) {
                com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxy.insertOrUpdate(realm, (FortuneResponse) object, cache);
            } else if (clazz.equals(StockGroupContent.class)) {
                com_ss_android_caijing_breadapi_bean_StockGroupContentRealmProxy.insertOrUpdate(realm, (StockGroupContent) object, cache);
            } else if (clazz.equals(StockBrief.class)) {
                com_ss_android_caijing_breadapi_bean_StockBriefRealmProxy.insertOrUpdate(realm, (StockBrief) object, cache);
            } else if (clazz.equals(StockGroupInfo.class)) {
                com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy.insertOrUpdate(realm, (StockGroupInfo) object, cache);
            } else if (clazz.equals(SearchResultBean.class)) {
                com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxy.insertOrUpdate(realm, (SearchResultBean) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The bulk path runs only when more than one element was given.
            if (iterator.hasNext()) {
                if (clazz.equals(HomeForumCard.class)) {
                    // Remaining elements are read from the shared iterator by the proxy chosen
                    // from the first element's class.
                    com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Asset.class)) {
                    com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HomeFinanceServiceCard.class)) {
                    com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AssetCard.class)) {
                    com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HomeCardsResponse.class)) {
                    com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HomeAssetProduct.class)) {
                    com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BKCard.class)) {
                    com_ss_android_caijing_breadapi_response_home_BKCardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NavigationItem.class)) {
                    com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HomeSectionCard.class)) {
                    com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HomeCourseCard.class)) {
                    com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(IconCardResponse.class)) {
                    com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CommentStateRecord.class)) {
                    com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NewsRecommendData.class)) {
                    com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MyAsset.class)) {
                    com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AssetProduct.class)) {
                    com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TopicInFeedData.class)) {
                    com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SectionData.class)) {
                    com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Section.class)) {
                    com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Topic.class)) {
                    com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Announcement.class)) {
                    com_ss_android_caijing_breadapi_response_feeds_AnnouncementRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PortfolioNews.class)) {
                    com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Article.class)) {
                    com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StockGroupListResponse.class)) {
                    com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TagModel.class)) {
                    com_ss_android_caijing_breadapi_response_portfolio_TagModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ConfigResponse.class)) {
                    com_ss_android_caijing_breadapi_response_main_ConfigResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ParamsBean.class)) {
                    com_ss_android_caijing_breadapi_response_main_ParamsBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PgcMedia.class)) {
                    com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MTTThumbImg.class)) {
                    com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WeitoutiaoDetailResponse.class)) {
                    com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Licai.class)) {
                    com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Product.class)) {
                    com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Card.class)) {
                    com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FinanceResponse.class)) {
                    com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FortuneResponse.class)) {
                    com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StockGroupContent.class)) {
                    com_ss_android_caijing_breadapi_bean_StockGroupContentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StockBrief.class)) {
                    com_ss_android_caijing_breadapi_bean_StockBriefRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StockGroupInfo.class)) {
                    com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SearchResultBean.class)) {
                    com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // This branch cannot be reached, because the first chain has already rejected
                    // an unlisted class.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates an object from an org.json JSONObject, or updates an existing one, by handing the
     * JSON and the update flag to the proxy of clazz. A JSONException raised during parsing is not
     * caught here; it propagates to the caller. The result is cast to the requested model type.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Here the class comes from the argument, not from an object, so the base class check runs
        // before the chain.
        checkClass(clazz);
        // Only the exact requested class is matched, so asking for a superclass or an interface of
        // a model class ends in the exception.
        if (clazz.equals(HomeForumCard.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Asset.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HomeFinanceServiceCard.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AssetCard.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HomeCardsResponse.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HomeAssetProduct.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BKCard.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_BKCardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NavigationItem.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HomeSectionCard.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HomeCourseCard.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(IconCardResponse.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CommentStateRecord.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NewsRecommendData.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MyAsset.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AssetProduct.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TopicInFeedData.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SectionData.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Section.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Topic.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Announcement.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_feeds_AnnouncementRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PortfolioNews.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Article.class)) {
            // An Article request hands the JSON unchanged to the Article proxy.
            return clazz.cast(com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StockGroupListResponse.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TagModel.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_portfolio_TagModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ConfigResponse.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_main_ConfigResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ParamsBean.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_main_ParamsBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PgcMedia.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MTTThumbImg.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WeitoutiaoDetailResponse.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Licai.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Product.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Card.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FinanceResponse.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FortuneResponse.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StockGroupContent.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_bean_StockGroupContentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StockBrief.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_bean_StockBriefRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StockGroupInfo.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SearchResultBean.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // An unlisted class throws before the JSON is read.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an object by reading from an android.util.JsonReader through the proxy of clazz. The
     * reader is passed straight through, so how far it advances is up to the proxy. An IOException
     * from reading propagates unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // The class check runs first, so an unusable class fails before any token is read from the
        // reader.
        checkClass(clazz);
        if (clazz.equals(HomeForumCard.class)) {
            // The proxy reads from the reader's current position. If the caller has already
            // consumed part of the stream, the proxy starts from there.
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Asset.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HomeFinanceServiceCard.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AssetCard.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HomeCardsResponse.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HomeAssetProduct.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BKCard.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_BKCardRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NavigationItem.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HomeSectionCard.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HomeCourseCard.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(IconCardResponse.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CommentStateRecord.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NewsRecommendData.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MyAsset.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AssetProduct.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TopicInFeedData.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SectionData.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Section.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Topic.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Announcement.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_feeds_AnnouncementRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PortfolioNews.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Article.class)) {
            // Article requests read through the Article proxy, which receives the same reader
            // object.
            return clazz.cast(com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StockGroupListResponse.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TagModel.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_portfolio_TagModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ConfigResponse.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_main_ConfigResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ParamsBean.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_main_ParamsBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PgcMedia.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MTTThumbImg.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WeitoutiaoDetailResponse.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Licai.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Product.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Card.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FinanceResponse.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FortuneResponse.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StockGroupContent.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_bean_StockGroupContentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StockBrief.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_bean_StockBriefRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StockGroupInfo.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SearchResultBean.class)) {
            return clazz.cast(com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unlisted class throws without reading from the reader, leaving its position
            // unchanged.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes a copy of a realm-backed object that is not tied to the realm, down to maxDepth
     * levels, through the proxy of its model class. The cache map is passed on so the proxy can
     * reuse copies it has already made. The class is always taken from the superclass, with no
     * class check.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The object is a proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<? super E> clazz = (Class<? super E>) realmObject.getClass().getSuperclass();

        // Taking the superclass assumes realmObject is a proxy. For a plain model object the
        // superclass is whatever the model extends, so no listed class matches and the method
        // throws. A null realmObject throws NullPointerException at getClass.
        if (clazz.equals(HomeForumCard.class)) {
            // The copy starts at depth 0, with maxDepth as the limit the proxy works toward. The
            // result is cast through clazz and then to E without a check; it is valid because the
            // proxy copies the class it was chosen for.
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy.createDetachedCopy((HomeForumCard) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Asset.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.createDetachedCopy((Asset) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HomeFinanceServiceCard.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.createDetachedCopy((HomeFinanceServiceCard) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AssetCard.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxy.createDetachedCopy((AssetCard) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HomeCardsResponse.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxy.createDetachedCopy((HomeCardsResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HomeAssetProduct.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy.createDetachedCopy((HomeAssetProduct) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BKCard.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_home_BKCardRealmProxy.createDetachedCopy((BKCard) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NavigationItem.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxy.createDetachedCopy((NavigationItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HomeSectionCard.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy.createDetachedCopy((HomeSectionCard) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HomeCourseCard.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy.createDetachedCopy((HomeCourseCard) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(IconCardResponse.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy.createDetachedCopy((IconCardResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CommentStateRecord.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxy.createDetachedCopy((CommentStateRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NewsRecommendData.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxy.createDetachedCopy((NewsRecommendData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyAsset.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxy.createDetachedCopy((MyAsset) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AssetProduct.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy.createDetachedCopy((AssetProduct) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TopicInFeedData.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxy.createDetachedCopy((TopicInFeedData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SectionData.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxy.createDetachedCopy((SectionData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Section.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.createDetachedCopy((Section) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Topic.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.createDetachedCopy((Topic) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Announcement.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_feeds_AnnouncementRealmProxy.createDetachedCopy((Announcement) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PortfolioNews.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxy.createDetachedCopy((PortfolioNews) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Article.class)) {
            // An Article proxy is copied by the Article proxy, starting at depth 0 with the
            // caller's maxDepth and cache.
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.createDetachedCopy((Article) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StockGroupListResponse.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.createDetachedCopy((StockGroupListResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TagModel.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_portfolio_TagModelRealmProxy.createDetachedCopy((TagModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ConfigResponse.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_main_ConfigResponseRealmProxy.createDetachedCopy((ConfigResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ParamsBean.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_main_ParamsBeanRealmProxy.createDetachedCopy((ParamsBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PgcMedia.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.createDetachedCopy((PgcMedia) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MTTThumbImg.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.createDetachedCopy((MTTThumbImg) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WeitoutiaoDetailResponse.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxy.createDetachedCopy((WeitoutiaoDetailResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Licai.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy.createDetachedCopy((Licai) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Product.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.createDetachedCopy((Product) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Card.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy.createDetachedCopy((Card) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FinanceResponse.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy.createDetachedCopy((FinanceResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FortuneResponse.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxy.createDetachedCopy((FortuneResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StockGroupContent.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_bean_StockGroupContentRealmProxy.createDetachedCopy((StockGroupContent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StockBrief.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_bean_StockBriefRealmProxy.createDetachedCopy((StockBrief) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StockGroupInfo.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy.createDetachedCopy((StockGroupInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SearchResultBean.class)) {
            return (E) clazz.cast(com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxy.createDetachedCopy((SearchResultBean) realmObject, 0, maxDepth, cache));
        } else {
            // An object whose superclass is not listed cannot be copied, and the exception names
            // that superclass.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Tells the base mediator that the transformer has been applied for this module.
     */
    @Override
    public boolean transformerApplied() {
        // The answer is the constant true, the same for every model class and every call.
        return true;
    }
}
