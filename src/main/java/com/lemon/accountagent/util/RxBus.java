/*
 * Event bus that maps a tag to a list of RxJava PublishSubjects. Each register call adds a new
 * subject under the tag and returns it as an Observable. post pushes the content to every subject
 * under the tag, and unregister removes one subject, dropping the tag once its list is empty.
 * Subscribers receive only events posted after they subscribe.
 */
package com.lemon.accountagent.util;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * 基于RxJava实现的EventBus
 *
 *
 */

public class RxBus {
    private static RxBus instance;                  // 单例引用
    /**
     * Tags are compared with equals and hashCode, so a String tag and a Class tag naming the same
     * type are different keys.
     */
    private HashMap<Object, List<Subject>> maps;    // 存储Subject的Map

    /**
     * 获取实例
     */
    public static synchronized RxBus get() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 私有构造创建map
     */
    private RxBus() {
        maps = new HashMap<>();
    }

    /**
     * 注册事件
     *
     * @param tag
     * @param clazz
     * @return
     */
    public <T> Observable<T> register(@NonNull Object tag, @NonNull Class<T> clazz) {
        List<Subject> subjects = maps.get(tag);

        if (subjects == null) {
            subjects = new ArrayList<>();
            maps.put(tag, subjects);
        }

        // Every registration gets its own subject, so two registrations under one tag both receive
        // each post.
        PublishSubject<T> subject = PublishSubject.create();
        subjects.add(subject);

        return subject;
    }

    /**
     * 注销事件
     *
     * @param tag
     * @param observable
     */
    public void unregister(@NonNull Object tag, @NonNull Observable observable) {
        List<Subject> subjects = maps.get(tag);

        if (subjects != null) {
            // Removes by equals on the subject, so the caller must pass back the exact Observable
            // that register returned.
            subjects.remove((Subject) observable);
            if (subjects.isEmpty()) {
                maps.remove(tag);
            }
        }
    }


    /**
     * 发送事件
     */
    public void post(@NonNull Object content) {
        // Uses the content's simple class name as a String tag. Posting a String therefore reaches
        // only subscribers registered with the tag "String".
        post(content.getClass().getSimpleName(), content);
    }


    /**
     * 发送事件
     * 将content发送给tag下注册的所有Subject
     *
     * @param tag
     * @param content
     */

    public void post(@NonNull Object tag, @NonNull Object content) {

        List<Subject> subjects = maps.get(tag);

        // With no subscribers under the tag, the event is dropped rather than queued.
        if (subjects != null && !subjects.isEmpty()) {

            for (Subject subject : subjects) {

                subject.onNext(content);

            }

        }

    }

}
