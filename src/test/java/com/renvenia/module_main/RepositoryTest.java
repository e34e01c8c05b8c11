/*
 * Calls each MainRepository method against the local server and checks the answers. call hands a
 * method an ApiObserver, waits on the main looper until onNext or onError fires, and returns that
 * value. The favourite steps change server state in order: the first cancel of id 2 succeeds and
 * drops zone 1's favourites from 2 to 1, and a second cancel fails.
 */
package com.renvenia.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvenia.common.base.http.ApiObserver;
import com.renvenia.common.base.http.BaseResponse;
import com.renvenia.live.model.LivesPage;
import com.renvenia.main.model.Encyclopedia;
import com.renvenia.main.model.HotSearch;

import education.main.api.MainRepository;
import education.main.model.HomeData;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.Test;

public class RepositoryTest extends AppCase {
    /**
     * Makes a call as its callers do and returns what reached the observer.
     */
    static Object call(Consumer<ApiObserver> request) throws Exception {
        // An AtomicReference holds the answer because callbacks may come from another thread, and
        // null marks that nothing has arrived yet.
        AtomicReference<Object> answer = new AtomicReference<>();
        request.accept(new ApiObserver<Object>() {
            @Override
            public void onNext(Object result) {
                answer.set(result);
            }

            @Override
            public void onError(Throwable e) {
                answer.set(e);
            }
        });
        // Neither callback may pass null, because the wait only ends on a non-null value.
        until(() -> answer.get() != null);
        return answer.get();
    }

    static BaseResponse<?> response(Consumer<ApiObserver> request) throws Exception {
        return (BaseResponse<?>) call(request);
    }

    @Test
    public void eachCallBringsBackWhatTheServerMakesOfTheDataFile() throws Exception {
        MainRepository repository = MainRepository.getInstance();
        assertEquals(Arrays.asList("护士", "药师", "执业医师"), ((HotSearch) response(o -> repository.loadHotSearch(o, 1)).getContent()).hotWords);
        assertEquals("护理伦理", ((Encyclopedia) response(o -> repository.loadEncyclopedia(o, 2)).getContent()).title);
        // An unknown id brings back the server's own message.
        assertEquals("百科不存在", response(o -> repository.loadEncyclopedia(o, 99)).getMessage());
        assertEquals(2, ((HomeData) response(o -> repository.loadHome(o, 2)).getContent()).getLiveNoticeList().size());
        assertEquals(2, ((List<?>) response(o -> repository.searchEncyclopedia(o, 1, "护理")).getContent()).size());
        // 13 courses at 10 a page make 2 pages, and the second page holds the other 3.
        LivesPage page = (LivesPage) response(o -> repository.loadCourses(o, 1, 2, 10, 0)).getContent();
        assertEquals(3, page.getRecordList().size());
        assertEquals(2, page.getTotalPages());

        // favourites of zone 1, page 1 of 10
        assertEquals(2, ((LivesPage) response(o -> repository.loadFavorites(o, 1, 1, 10)).getContent()).getRecordList().size());
        assertEquals("SUCCESS", response(o -> repository.cancelFavorite(o, 2)).getStatus());
        assertEquals(1, ((LivesPage) response(o -> repository.loadFavorites(o, 1, 1, 10)).getContent()).getRecordList().size());
        assertEquals("FAIL", response(o -> repository.cancelFavorite(o, 2)).getStatus());

        // A server that can't be reached reaches onError as an IOException.
        assertTrue(call(o -> unreachable().loadHotSearch(o, 1)) instanceof IOException);
    }
}
