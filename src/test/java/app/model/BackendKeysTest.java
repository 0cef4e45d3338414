package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The keys the backend sends map onto the models, and the replies' success forms are read as the code checks them. */
@RunWith(RobolectricTestRunner.class)
public class BackendKeysTest {
    private final Gson gson = new Gson();

    private static final String USER = "{\"id\":5,\"user_type\":\"1\",\"username\":\"ann\",\"first_name\":\"Ann\",\"last_name\":\"Lee\","
            + "\"avatar\":\"https://h/a.png\",\"cover_photo\":\"https://h/c.png\",\"date_of_birth\":\"01-02-1990\",\"relation_status\":3,"
            + "\"is_followed\":true,\"require_update_info\":1,\"interests\":[{\"id\":2,\"name\":\"Music\"}],"
            + "\"professions\":[{\"id\":4,\"name\":\"Chef\"}],\"education\":{\"school\":\"MIT\"},"
            + "\"user_socials\":[{\"social_type\":1,\"platform_id\":\"fb1\"}]}";

    @Test
    public void userKeys() {
        User user = gson.fromJson("{\"user\":" + USER + "}", UserResponse.class).getUser();
        assertEquals(5, user.getId());
        assertTrue(user.isFluent());
        assertFalse(user.isProfileComplete());
        assertEquals("Ann Lee", user.getName());
        assertEquals("https://h/c.png", user.getCoverUrl());
        assertEquals("01-02-1990", user.getBirthday());
        assertEquals(3, user.getFriendStatus());
        assertTrue(user.isFollowed());
        assertEquals(2, user.getInterests().get(0).getInterestId());
        assertEquals("[Chef]", user.getProfessions().toString());
        assertEquals("MIT", user.getSchool());
        assertTrue(user.getSocialAccounts().get(0).isPlatform(1));
    }

    @Test
    public void postCommentAndUploadKeys() {
        GigCrudResponse reply = gson.fromJson("{\"status\":200,\"message\":\"success\",\"data\":{\"id\":9,\"user_id\":5,\"user\":" + USER
                + ",\"content\":\"hi\",\"images\":[\"https://h/i.jpg\"],\"tags\":[" + USER + "],\"like_count\":2,\"is_liked\":true,"
                + "\"share_link\":\"https://h/posts/view/9\",\"original_post\":{\"id\":3,\"content\":\"first\"}}}", GigCrudResponse.class);
        Post post = reply.getGig();
        assertEquals(Integer.valueOf(5), post.getAuthorId());
        assertEquals("hi", post.getBody());
        assertTrue(post.getHasTags());
        assertEquals("Ann Lee", post.getTagText());
        assertEquals(3, post.getOriginalPost().getId());

        Parcel parcel = Parcel.obtain();
        post.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Post copy = Post.CREATOR.createFromParcel(parcel);
        assertEquals("first", copy.getOriginalPost().getContent());
        assertEquals("Ann", copy.getUser().getFirstName());

        CommentsListResponse comments = gson.fromJson("{\"status\":200,\"data\":[{\"id\":11,\"user_id\":5,\"user\":" + USER
                + ",\"content\":\"nice\",\"created_at\":\"2020-03-04 05:06:07\"}],\"metadata\":{\"pagination\":{\"total\":1,\"next_page\":0}}}",
                CommentsListResponse.class);
        CommentsListResponse.Comment comment = comments.getComments().get(0);
        assertEquals("11", comment.getId());
        assertEquals("5", comment.getAuthorId());
        assertEquals("nice", comment.getText());
        assertNotNull(comment.getCreatedAt());
        assertEquals(1, comments.getMetadata().getPagination().getTotal());

        PostPage page = gson.fromJson("{\"data\":[{\"post\":{\"id\":9}}]}", PostPage.class);
        assertEquals(9, page.getItems().get(0).getPost().getId());
        ReactionUser reaction = gson.fromJson("{\"action\":\"like\",\"user\":{\"id\":5}}", ReactionUser.class);
        assertEquals(5, reaction.getUser().getId());

        ApiResponse upload = gson.fromJson("{\"status\":{\"code\":200},\"data\":{\"filename\":\"a.jpg\",\"path\":\"https://h/p\",\"url\":\"https://h/u\"}}", ApiResponse.class);
        assertEquals("https://h/u", upload.getData().getUrl());
        assertEquals("https://h/p", upload.getData().getPath());
    }

    @Test
    public void successForms() {
        assertTrue(gson.fromJson("{\"message\":\"success\"}", ResponseBase.class).isSuccess());
        assertFalse(gson.fromJson("{\"message\":\"not found\",\"error\":\"not found\"}", ResponseBase.class).isSuccess());
        assertTrue(gson.fromJson("{\"status\":\"success\"}", UpdateUserResponse.class).isSuccess());
        assertFalse(gson.fromJson("{\"status\":\"fail\",\"message\":\"success\"}", UpdateUserResponse.class).isSuccess());
        RegisterUserResponse login = gson.fromJson("{\"status\":\"success\",\"token\":\"t\",\"user\":{\"id\":1}}", RegisterUserResponse.class);
        assertTrue(login.isSuccess());
        assertEquals("t", login.getToken());
        ResponseUpdateUser update = gson.fromJson("{\"status\":true,\"data\":\"saved\"}", ResponseUpdateUser.class);
        assertTrue(Boolean.parseBoolean(update.getStatus()));
        assertEquals("saved", update.getData());
        assertNull(gson.fromJson("{}", ResponseUpdateUser.class).getStatus());
    }
}
