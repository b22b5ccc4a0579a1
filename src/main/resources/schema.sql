create table if not exists messages (channel varchar, ts varchar, sent_at timestamp, user_id varchar, text text);
